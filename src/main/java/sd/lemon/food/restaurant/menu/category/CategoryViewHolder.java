/*
 * Holds the name text and more-option icon of one category row. ButterKnife.bind fills both fields
 * from itemView in the constructor, so they are set before the adapter binds data.
 */
package sd.lemon.food.restaurant.menu.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;

@SuppressWarnings("WeakerAccess")
class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are not private, because the binder assigns them directly.
     */
    @BindView(R.id.category_name)
    TextView categoryName;
    @BindView(R.id.more_option)
    ImageView moreOption;

    CategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
