/*
 * Holds the views of one restaurant-list row. The constructor hands the inflated row to
 * RecyclerView.ViewHolder and then has ButterKnife fill the six annotated fields from it, so they
 * are usable as soon as the holder exists.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;

class MyRestaurantViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.restaurant_avatar) ImageView restaurantAvatar;
  @BindView(R.id.restaurant_name) TextView restaurantName;
  @BindView(R.id.restaurant_id) TextView restaurantId;
  @BindView(R.id.current_restaurant) CheckBox currentRestaurant;
  @BindView(R.id.enable_notification) CheckBox enableNotification;
  @BindView(R.id.restaurant_branch) TextView branchName;

  public MyRestaurantViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }
}
