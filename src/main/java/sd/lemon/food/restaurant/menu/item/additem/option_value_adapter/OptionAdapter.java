/*
 * Shows a list of options, and each row has its own nested RecyclerView of values. Each time a row
 * is bound, a new ValueAdapter is built from the option and stored in valueAdaptersByPosition
 * under that row's position. updateValues, clearValues, getValuesAt and getSelectedOptions all
 * reach the values through that map, so they only work for rows that have been bound. removeAt
 * keeps the map's keys in step with the option list. Row taps and button taps go out through
 * ExpandListener and OptionActionListener, which the host sets before the list is used.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.utils.ViewAnimationUtils;

public class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    private List<Option> options;
    /**
     * Holds the value adapter of each bound row, keyed by adapter position. It is overwritten
     * every time that position is bound again.
     */
    private HashMap<Integer, ValueAdapter> valueAdaptersByPosition;
    private ExpandListener expandListener;
    private OptionActionListener actionListener;
    /**
     * Ids of the options added through addOptions, used to skip duplicates. removeAt and clearAll
     * remove ids so the set stays in step with the list.
     */
    private Set<String> selectedOptionIds;

    public OptionAdapter() {
        this.options = new ArrayList<>();
        this.valueAdaptersByPosition = new HashMap<>();
        this.selectedOptionIds = new HashSet<>();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_item_option,
                parent, false));
    }

    /**
     * Must be set before any row is tapped, because the row click handler calls this listener
     * without checking for null.
     */
    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }


    public void setActionListener(OptionActionListener actionListener) {
        this.actionListener = actionListener;
    }


    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Removes the option and its value adapter, then moves the higher keys down by one. For
     * example, with adapters at keys 0 to 3 and position 1, key 1 is dropped, key 2 moves to 1 and
     * key 3 moves to 2; the loop stops at the first missing key. The row at position must have
     * been bound, so that its adapter exists in the map.
     */
    public void removeAt(int position) {
        Option option = options.get(position);
        valueAdaptersByPosition.get(position).clearValueList();
        valueAdaptersByPosition.remove(position);
        // The rows below move up one place, and so do their value lists.
        for (int i = position + 1; valueAdaptersByPosition.containsKey(i); i++) valueAdaptersByPosition.put(i - 1, valueAdaptersByPosition.remove(i));
        selectedOptionIds.remove(option.getOptionId());
        options.remove(position);

        notifyItemRemoved(position);
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Appends only the options whose id is not yet recorded, which also skips repeats within the
     * given list, then reports the inserted range. Example: with 2 rows and input ids A, B, A
     * where B is already present, only the first A is added and the range is (2, 1). A list that
     * is all duplicates reports a range of length 0.
     */
    public void addOptions(List<Option> options) {
        int start = getItemCount();
        for (Option option : options) {
            if (!selectedOptionIds.contains(option.getOptionId())) {
                this.options.add(option);
                this.selectedOptionIds.add(option.getOptionId());
            }
        }
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    /**
     * Appends without the duplicate check and without recording the id, so a later addOptions call
     * with the same id still adds that option.
     */
    public void addOption(Option option) {
        options.add(option);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Adds values to the bound row's adapter, which drops ids it already holds, then redraws it.
     * These values live only in that adapter; when the row is bound again, a new adapter is built
     * from option.getValues().
     */
    public void updateValues(int position, ArrayList<Value> values) {
        ValueAdapter valueAdapter = valueAdaptersByPosition.get(position);
        valueAdapter.addValues(values);
        valueAdapter.notifyDataSetChanged();

    }

    /**
     * Drops every option, value adapter and recorded id, then redraws the whole list.
     */
    public void clearAll() {
        options.clear();
        valueAdaptersByPosition.clear();
        selectedOptionIds.clear();
        notifyDataSetChanged();
    }

    public void clearValues(int position) {
        ValueAdapter valueAdapter = valueAdaptersByPosition.get(position);
        valueAdapter.clearValueList();
        valueAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds each bound row's option with its current values and keeps those for which
     * isOptionNotEmpty returns true. Rows that were never bound have no adapter and are left out,
     * and the order follows the map's key iteration.
     */
    public List<Option> getSelectedOptions() {
        List<Option> optionList = new ArrayList<>();
        for (Integer position : valueAdaptersByPosition.keySet()) {
            Option option = valueAdaptersByPosition.get(position).getOptionWithValues();
            if (option.isOptionNotEmpty()) optionList.add(option);
        }
        return optionList;
    }

    /**
     * Returns the adapter's own list rather than a new one, so changes made to it show up in that
     * row.
     */
    public List<Value> getValuesAt(int optionPosition) {
        return valueAdaptersByPosition.get(optionPosition).values;
    }


    /**
     * onOptionCollapsed is called after the collapse animation starts, and onOptionExpanded is
     * called before the expand animation starts.
     */
    public interface ExpandListener {
        void onOptionExpanded(int position);

        void onOptionCollapsed(int position);
    }

    public interface OptionActionListener {
        void onDeleteOption(int position, Option option);

        void onAddValues(int position, Option option);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        // The position at bind time keys the value adapter. The click handlers call
        // getAdapterPosition again so that they report the row's position at the moment of the
        // tap.
        final int adapterPosition = holder.getAdapterPosition();
        final Option option = options.get(adapterPosition);
        final RecyclerView recyclerView = holder.recyclerView;
        final View itemView = holder.itemView;
        final TextView optionName = holder.optionName;
        final LinearLayout layout = holder.layout;

        // type 1 is a single choice option, which has no min/max limits
        if (option.getType() == Option.OPTION_TYPE_SINGLE) {
            holder.max.setVisibility(View.GONE);
            holder.min.setVisibility(View.GONE);
        } else {
            holder.max.setVisibility(View.VISIBLE);
            holder.min.setVisibility(View.VISIBLE);
            holder.min.setText(String.format(Locale.ENGLISH, "Min: %s", option.getMin()));
            holder.max.setText(String.format(Locale.ENGLISH,"Max: %s", option.getMax()));
        }

        // Toggles the values panel based on its current visibility, swaps the arrow icon and
        // reports the change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout.getVisibility() == View.VISIBLE) {
                    ViewAnimationUtils.collapse(layout);
                    holder.imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                    expandListener.onOptionCollapsed(holder.getAdapterPosition());
                } else {
                    expandListener.onOptionExpanded(holder.getAdapterPosition());
                    ViewAnimationUtils.expand(layout);
                    holder.imageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                }
            }
        });

        optionName.setText(option.getNameAr());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Holders are bound more than once, so the divider is added only when none is present,
        // which keeps one divider per row.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL));

        // A fresh adapter replaces any earlier one for this position and starts from
        // option.getValues() when that list is present.
        final ValueAdapter valueAdapter = new ValueAdapter(option);
        valueAdaptersByPosition.put(adapterPosition, valueAdapter);

        if (option.getValues() != null) valueAdapter.addValueList(option.getValues());
        recyclerView.setAdapter(valueAdapter);

        // With no action listener set, the add button and the delete button get no click handlers.
        if (actionListener != null) {
            holder.addValuesOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAddValues(holder.getAdapterPosition(), option);
                }
            });

            holder.deleteOpion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onDeleteOption(holder.getAdapterPosition(), option);
                }
            });
        }
    }

}
