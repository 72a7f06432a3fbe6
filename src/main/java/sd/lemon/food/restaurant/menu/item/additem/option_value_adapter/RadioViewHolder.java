/*
 * Holds the views of one single-choice value row. They are looked up once by id so that
 * ValueAdapter can set the radio button, the price and the tap area that selects the value.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sd.lemon.food.restaurant.R;

public class RadioViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;

    TextView priceText;

    FrameLayout nameLayout;

    public RadioViewHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.name);
        priceText = itemView.findViewById(R.id.price);
        nameLayout = itemView.findViewById(R.id.name_layout);
    }
}
