/*
 * Renders a list of EmployeeRestaurant rows, each with an avatar, name, id, optional branch name
 * and two checkboxes. Checkbox changes go to one OnRestaurantSettingChangedListener.
 * setRestaurants replaces the contents of the adapter's own list and redraws. onBindViewHolder
 * picks the item, and bindRestaurant refills the possibly recycled holder. Each report carries
 * both checkbox states, the changed one from the event and the other read from the holder.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;

public class RestaurantListAdapter extends RecyclerView.Adapter<MyRestaurantViewHolder> {
  private Context context;
  /**
   * The adapter's own copy: setRestaurants copies into it, so later changes to the caller's list
   * show only after another setRestaurants call.
   */
  private List<EmployeeRestaurant> restaurants = new ArrayList<>();
  private Picasso picasso;
  private OnRestaurantSettingChangedListener listener;

  public RestaurantListAdapter(Context context, Picasso picasso) {
    this.context = context;
    this.picasso = picasso;
  }

  private void bindRestaurant(final MyRestaurantViewHolder holder,
      final EmployeeRestaurant restaurant) {
    Restaurant entity = restaurant.getRestaurant();
    final String storeImageUrl = entity.getImageUrl();

    // Listeners are detached before setChecked. Otherwise, on a recycled holder, setChecked would
    // fire the previous row's listener and report a change the user never made.
    holder.currentRestaurant.setOnCheckedChangeListener(null);
    holder.enableNotification.setOnCheckedChangeListener(null);
    if (restaurant.getEnableNotification()) {
      holder.enableNotification.setChecked(true);
    } else {
      holder.enableNotification.setChecked(false);
    }
    if (restaurant.getCurrentRestaurant()) {
      holder.currentRestaurant.setChecked(true);
    } else {
      holder.currentRestaurant.setChecked(false);
    }

    // The store icon fills the view while the image loads and stays there if loading fails.
    RequestCreator requestCreator = picasso.load(storeImageUrl);
    requestCreator.placeholder(R.drawable.ic_store);
    requestCreator.error(R.drawable.ic_store);
    requestCreator.into(holder.restaurantAvatar);

    // Formatting with Locale.ENGLISH and %s renders the id through its toString, independent of
    // the device locale.
    holder.restaurantId.setText(String.format(Locale.ENGLISH, "%s", entity.getRestaurantId()));
    String storeName = entity.getName();
    holder.restaurantName.setText(storeName);

    // Hidden for a null or empty branch name. VISIBLE is set again in the other branch because a
    // recycled holder may have been hidden for an earlier row.
    if (entity.getBranchName() == null || entity.getBranchName().isEmpty()) {
      holder.branchName.setVisibility(View.GONE);
    } else {
      holder.branchName.setVisibility(View.VISIBLE);
      holder.branchName.setText(entity.getBranchName());
    }

    holder.enableNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
          // The position is read when the box is clicked, not when the row was bound, so it
          // follows moved rows. It is RecyclerView.NO_POSITION while the holder has no current
          // position.
          listener.onRestaurantSettingChanged(holder.getAdapterPosition(), isChecked, holder.currentRestaurant.isChecked(), restaurant);
        }
      }
    });

    holder.currentRestaurant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
          listener.onRestaurantSettingChanged(holder.getAdapterPosition(), holder.enableNotification.isChecked(), isChecked, restaurant);
        }
      }
    });
  }

  /**
   * Clears first, then copies, so the list holds exactly the given items. Passing null fails in
   * addAll after the old items are already gone.
   */
  public void setRestaurants(List<EmployeeRestaurant> restaurants) {
    this.restaurants.clear();
    this.restaurants.addAll(restaurants);
    this.notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(MyRestaurantViewHolder holder, int position) {
    // position must be below getItemCount(), that is, inside the current list.
    EmployeeRestaurant restaurant = restaurants.get(position);
    bindRestaurant(holder, restaurant);
  }

  @Override public MyRestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but without attaching gives the row the parent's layout params and
    // leaves attachment to RecyclerView.
    return new MyRestaurantViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_my_restaurant, parent, false));
  }

  /**
   * May be left null; both checkbox callbacks skip reporting until one is set.
   */
  public void setListener(OnRestaurantSettingChangedListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return restaurants.size();
  }

  public interface OnRestaurantSettingChangedListener {
    void onRestaurantSettingChanged(int position, boolean enableNotification,
        boolean currentRestaurant, EmployeeRestaurant employeeRestaurant);
  }
}
