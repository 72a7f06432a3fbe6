/*
 * Wraps the placeholder row that ValueAdapter shows when an option has no values.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
