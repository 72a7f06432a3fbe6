/*
 * Holds the views of one multiple-choice value row. They are looked up once by id so that
 * ValueAdapter can set the check box, the price and the tap area that toggles the value.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sd.lemon.food.restaurant.R;

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    CheckBox checkBox;

    TextView priceText;

    FrameLayout nameLayout;


    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.name);
        priceText = itemView.findViewById(R.id.price);
        nameLayout = itemView.findViewById(R.id.name_layout);
    }

}
