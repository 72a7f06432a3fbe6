/*
 * Row holder for the items list. Its constructor binds the seven @BindView fields from the row
 * view through ButterKnife, so they are ready before the adapter's onBindViewHolder uses them.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;

class CategoryItemsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_image)
    ImageView itemImage;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.item_description)
    TextView itemDescription;

    @BindView(R.id.item_price)
    TextView itemPrice;

    @BindView(R.id.item_delete)
    Button deleteButton;

    @BindView(R.id.item_edit)
    Button editButtont;

    @BindView(R.id.toggle_item_visibility)
    Button visiblitiyButton;

    public CategoryItemsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
