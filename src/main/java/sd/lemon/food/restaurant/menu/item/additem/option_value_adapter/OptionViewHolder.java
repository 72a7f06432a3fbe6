/*
 * Holds the views of one option row. ButterKnife.bind in the constructor fills the annotated
 * fields from the item view, and OptionAdapter reads those fields directly because they are
 * package-private.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_option_name)
    TextView optionName;

    @BindView(R.id.values_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.arrow_image)
    ImageView imageView;

    @BindView(R.id.min_value)
    TextView min;

    @BindView(R.id.max_value)
    TextView max;

    @BindView(R.id.recyclerView_layout)
    LinearLayout layout;

    @BindView(R.id.add_values_option)
    Button addValuesOption;

    @BindView(R.id.delete_opion)
    ImageView deleteOpion;

    public OptionViewHolder(View itemView) {
        super(itemView);
        // Without this call, every annotated field stays null.
        ButterKnife.bind(this, itemView);
    }

}
