/*
 * Shows options in a RecyclerView, each row with the text from getNameAr, a check box and an
 * overflow button. The adapter keeps its own copy of the options and, apart from it, a set of
 * ticked option ids. Because ticks are held by id, they survive setOptions and remove as long as
 * ids match, and getSelectedOptions intersects the two in list order. Edit and delete choices are
 * not acted on here: they go, with the row position and option, to the PopupCallback given at
 * construction.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.Popup;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Rows of options; a row tap ticks or unticks it (kept by id), the overflow offers edit and delete.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionRowHolder> {

    /**
     * This list is only ever filled by copying in setOptions, so later changes to the caller's
     * list do not show here.
     */
    private List<Option> options = new ArrayList<>();
    /**
     * Ids rather than Option objects, so a tick carries over a setOptions reload whenever the new
     * list has an option with the same id. Ids of options no longer loaded stay in the set, but
     * getSelectedOptions skips them.
     */
    private Set<String> selectedIds = new HashSet<>();
    private PopupCallback<Option> listener;
    private Context context;

    OptionsAdapter(Context context, PopupCallback<Option> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row; selectedIds is left as it was.
     */
    void setOptions(List<Option> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    /**
     * Removes by Option equality. If nothing matches, the list stays the same but all rows are
     * still redrawn, and a removed option's id stays in selectedIds.
     */
    void remove(Option option) {
        options.remove(option);
        notifyDataSetChanged();
    }

    /**
     * The ticked options among those loaded now.
     */
    ArrayList<Option> getSelectedOptions() {
        // Walks options, not selectedIds, so the result follows display order and leaves out ids
        // with no loaded option; e.g. ticked ids {a, c} over loaded [c, b] gives [c].
        ArrayList<Option> selected = new ArrayList<>();
        for (Option option : options) {
            if (selectedIds.contains(option.getOptionId())) selected.add(option);
        }
        return selected;
    }

    @Override
    public OptionRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final OptionRowHolder holder, int position) {
        final Option option = options.get(holder.getAdapterPosition());
        holder.name.setText(option.getNameAr());
        // The check state comes only from selectedIds, so a recycled holder never shows a tick
        // left over from the option it held before.
        holder.checkBox.setChecked(selectedIds.contains(option.getOptionId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles in one step: remove returns false only when the id was absent, and only
                // then is it added. notifyItemChanged then rebinds the row, which sets the check
                // box from the set.
                if (!selectedIds.remove(option.getOptionId())) selectedIds.add(option.getOptionId());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored below the overflow icon and showing
                // menu icons.
                new Popup.Builder(context, R.menu.popup_menu)
                        .position(holder.getAdapterPosition())
                        .showIcons(true)
                        .anchorView(v)
                        .gravity(Gravity.BOTTOM)
                        .listener(new Popup.PopUpListener() {
                            @Override
                            public void onItemClickListener(MenuItem item) {
                                // Any menu item other than edit or delete does nothing. The
                                // position passed on is read when the item is tapped, not when the
                                // row was bound.
                                if (item.getItemId() == R.id.action_edit) listener.onEditClicked(holder.getAdapterPosition(), option);
                                else if (item.getItemId() == R.id.action_delete) listener.onDeleteClicked(holder.getAdapterPosition(), option);
                            }

                            @Override
                            public void onDismiss(PopupMenu menu) {
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Looks up the three row views once per holder, so binding only has to set values and
     * listeners.
     */
    static class OptionRowHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView name;
        ImageView moreOption;

        OptionRowHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.name_checkbox);
            name = itemView.findViewById(R.id.name);
            moreOption = itemView.findViewById(R.id.more_option);
        }
    }
}
