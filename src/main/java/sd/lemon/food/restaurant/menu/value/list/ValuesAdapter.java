/*
 * Holds the loaded values for the RecyclerView and a set of selected value ids that lasts across
 * reloads. Tapping a row toggles its id in the set. The more-options icon opens a popup whose edit
 * and delete items go to the PopupCallback listener. getSelectedValues joins the id set with the
 * current list, so a selection whose value is not loaded is left out.
 */
package sd.lemon.food.restaurant.menu.value.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.Popup;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

public class ValuesAdapter extends RecyclerView.Adapter<ValuesViewHolder> {

    /**
     * Filled by setValues and emptied by clearValues; the list object itself is never replaced.
     */
    private List<Value> values = new ArrayList<>();
    /**
     * Selection is kept by value id, not by position or object, so it survives setValues,
     * clearValues and a change of filter.
     */
    private Set<String> selectedIds = new HashSet<>();
    private PopupCallback<Value> listener;
    private Context context;

    ValuesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the existing list, so later changes to the caller's list do not
     * change the rows.
     */
    void setValues(List<Value> values) {
        this.values.clear();
        this.values.addAll(values);
        notifyDataSetChanged();
    }

    void checkSelectedValues(ArrayList<Value> values) {
        for (Value value : values) {
            selectedIds.add(value.getValueId());
        }
    }

    void clearValues() {
        values.clear();
        notifyDataSetChanged();
    }

    /**
     * The outer loop is over ids and the inner over values, so results follow the set's order and
     * every match is added. Example: ids {a} with values [a, b] gives [a]; ids {c} with c not
     * loaded gives [].
     */
    List<Value> getSelectedValues() {
        List<Value> selectedOptions = new ArrayList<>();

        for (String valueId : selectedIds) {
            for (Value value : values) {
                if (valueId.equals(value.getValueId())) {
                    selectedOptions.add(value);
                }
            }
        }

        return selectedOptions;
    }

    @Override
    public void onBindViewHolder(ValuesViewHolder holder, int position) {
        Value value = values.get(holder.getAdapterPosition());
        bindItem(holder, value);
    }

    private void bindItem(final ValuesViewHolder holder, final Value value) {
        // Captured at bind time and used by the row click handler below. The popup instead reads
        // the holder's position when it is clicked.
        final int position = holder.getAdapterPosition();
        holder.valueName.setText(value.getNameAr());
        // The price and the currency string are joined by one space, e.g. a price of 12.5 shows
        // "12.5" followed by the currency text.
        holder.price.setText((String.format(Locale.ENGLISH, "%s %s", value.getPrice(),
                context.getString(R.string.sdg))));

        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                new Popup.Builder(context, R.menu.popup_menu)
                        .position(holder.getAdapterPosition())
                        .showIcons(true)
                        .anchorView(v)
                        .gravity(Gravity.BOTTOM)
                        .listener(new Popup.PopUpListener() {

                            @Override public void onItemClickListener(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.action_edit:
                                        listener.onEditClicked(holder.getAdapterPosition(), value);
                                        break;
                                    case R.id.action_delete:
                                        listener.onDeleteClicked(holder.getAdapterPosition(), value);
                                        break;
                                }
                            }

                            @Override public void onDismiss(PopupMenu menu) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        final String valueId = value.getValueId();
        // The check state is reset from the set on every bind, since holders are reused for other
        // rows.
        holder.name.setChecked(selectedIds.contains(valueId));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the same row removes the id again. The row is then rebound so
                // its check box redraws.
                if (selectedIds.contains(valueId)) {
                    selectedIds.remove(valueId);
                } else {
                    selectedIds.add(valueId);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public ValuesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_values, parent, false);
        return new ValuesViewHolder(view);
    }

    void setListener(PopupCallback<Value> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Removes the first element equal to the given value and redraws the whole list. The
     * selected-id set is left unchanged.
     */
    void remove(Value value) {
        values.remove(value);
        notifyDataSetChanged();
    }
}
