/*
 * Lists one option's values as radio buttons for a single-choice option or as check boxes for a
 * multiple-choice option. It shows one placeholder row when there are no values or when the type
 * is neither of these. Values come in through addValues or addValueList, which skip ids already in
 * selectedValueIds. Tapping the name area selects or toggles a value, and tapping the row itself
 * opens a delete confirmation. getOptionWithValues gives the current list back to OptionAdapter
 * inside a copy of the option.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

public class ValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so that OptionAdapter.getValuesAt can return it. It holds the rows in
     * display order.
     */
    List<Value> values;

    /**
     * Ids of the values in the list, used only to reject duplicates when adding. A delete removes
     * the id as well.
     */
    private Set<String> selectedValueIds;

    /**
     * Id of the chosen value for a single-choice option. The radio buttons take their checked
     * state from this field rather than from each value's own flag.
     */
    private String selectedValueId;

    private Option option;

    ValueAdapter(Option option) {
        this.values = new ArrayList<>();
        this.selectedValueIds = new HashSet<>();
        this.selectedValueId = "";
        this.option = option;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one empty view
        if (values == null || values.isEmpty()) return 1;
        return this.values.size();
    }

    /**
     * Example: a multiple-choice option with three values gives a count of 3 and type 2 for each
     * row, so each row gets a CheckBoxViewHolder. With no values, the single row has type -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (values == null || values.isEmpty()) {
            return -1;
        } else if (option.getType() == Option.OPTION_TYPE_SINGLE) {
            return 1;
        } else if (option.getType() == Option.OPTION_TYPE_MULTIPLE) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Any type other than 1 or 2, including -1, gets the placeholder view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_value_single, parent, false));
        } else if (viewType == 2) {
            return new CheckBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_value_multi, parent, false));

        } else {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.empty_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            final Value value = values.get(holder.getAdapterPosition());
            final RadioViewHolder radioHolder = (RadioViewHolder) holder;

            // The price text is the price's toPlainString followed by the currency string
            // resource.
            radioHolder.priceText.setText(String.format(Locale.ENGLISH,"%s %s", value.getPrice().toPlainString(), holder.itemView.getContext().getString(R.string.sdg)));
            radioHolder.radioButton.setText(value.getNameAr());

            radioHolder.radioButton.setChecked(value.getValueId().equals(selectedValueId));

            // Selecting a value sets selectedValueId, flags this value as checked and clears the
            // flag on the others, so only this value stays flagged. The refresh is posted first,
            // but it runs after these updates.
            radioHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedValueId = value.getValueId();
                    refreshLater();
                    value.setChecked(true);
                    uncheckOthers(value);
                }
            });

            // The row's own click opens the delete confirmation, passing the row's position at the
            // time of the tap.
            radioHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(value, radioHolder.itemView.getContext(), radioHolder.getAdapterPosition());
                }
            });

        } else if (getItemViewType(position) == 2) {
            final Value value = values.get(holder.getAdapterPosition());
            final CheckBoxViewHolder checkBoxHolder = (CheckBoxViewHolder) holder;

            checkBoxHolder.priceText.setText(String.format(Locale.ENGLISH,"%s %s", value.getPrice().toPlainString(), holder.itemView.getContext().getString(R.string.sdg)));
            checkBoxHolder.checkBox.setText(value.getNameAr());
            checkBoxHolder.checkBox.setChecked(value.isChecked());

            checkBoxHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this value's flag and leaves the other values untouched, so any
                    // number of values can be checked.
                    value.setChecked(!value.isChecked());
                    refreshLater();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(value, checkBoxHolder.itemView.getContext(), checkBoxHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Posts notifyDataSetChanged to a Handler on the current thread's Looper. The redraw then runs
     * after the click handler returns and sees every flag the handler set.
     */
    private void refreshLater() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Builds and shows a confirm dialog. The position is taken when the row is tapped and used
     * when Delete is pressed. Delete removes the value and its id, and Cancel only dismisses the
     * dialog.
     */
    private void confirmDelete(final Value value, final Context context, final int position) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.delete_dialog_message);
        builder.content(R.string.are_you_message_dialog_content);
        builder.positiveText(R.string.delete);
        builder.negativeText(R.string.cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                selectedValueIds.remove(value.getValueId());
                values.remove(position);
                // The last value's row becomes the placeholder row, so the count stays at one.
                if (values.isEmpty()) notifyItemChanged(position); else notifyItemRemoved(position);
            }
        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.build().show();
    }

    /**
     * Clears the flag on every value whose id differs from the given value's id.
     */
    private void uncheckOthers(Value value) {
        for (Value v : values) {
            if (!value.getValueId().equals(v.getValueId())) v.setChecked(false);
        }
    }

    /**
     * Neither add method notifies the view. Callers refresh afterwards, as
     * OptionAdapter.updateValues does, or add the values before the adapter is attached, as
     * OptionAdapter.onBindViewHolder does.
     */
    void addValues(ArrayList<Value> values) {
        for (Value value : values) {
            if (!selectedValueIds.contains(value.getValueId())) {
                this.values.add(value);
                this.selectedValueIds.add(value.getValueId());
            }
        }
    }

    /**
     * Uses the same deduplication by id as addValues, but accepts any List.
     */
    void addValueList(List<Value> values) {
        for (Value value : values) {

            if (!selectedValueIds.contains(value.getValueId())) {
                this.values.add(value);
                this.selectedValueIds.add(value.getValueId());
            }
        }
    }

    /**
     * Unlike the add methods, this redraws the view by itself.
     */
    void clearValueList() {
        values.clear();
        selectedValueIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns option.copy with every field passed through except the values, which are this
     * adapter's current list in place of the option's own list.
     */
    public Option getOptionWithValues() {
        return option.copy(option.getOptionId(), option.getType(), option.getMin(), option.getMax(),
                option.getCreatedAt(), option.getUpdatedAt(), values, option.getNameAr(),
                option.getNameEn(), option.isPublic(), option.getAvailable(), option.getVisible());
    }

}
