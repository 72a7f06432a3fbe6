/*
 * One row of the values list, with name and price text, a selection check box and a more-options
 * icon. The constructor binds all four, so they are set as soon as the holder exists.
 */
package sd.lemon.food.restaurant.menu.value.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;

public class ValuesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.name)
    TextView valueName;

    @BindView(R.id.name_checkbox)
    CheckBox name;

    @BindView(R.id.more_option)
    ImageView moreOption;

    public ValuesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
