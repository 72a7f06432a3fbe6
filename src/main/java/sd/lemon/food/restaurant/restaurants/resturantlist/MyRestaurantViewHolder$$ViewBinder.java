/*
 * Binds and unbinds the six view fields of a MyRestaurantViewHolder. bind creates the unbinder,
 * then for each field looks up the view by resource id in source and casts it to the field's type.
 * The string argument names the field in any failure message. The returned ViewUnbinder keeps the
 * target until unbind nulls the same six fields.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class MyRestaurantViewHolder$$ViewBinder<T extends MyRestaurantViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.restaurant_avatar, "field 'restaurantAvatar'");
    target.restaurantAvatar = finder.castView(view, R.id.restaurant_avatar, "field 'restaurantAvatar'");
    view = finder.findRequiredView(source, R.id.restaurant_name, "field 'restaurantName'");
    target.restaurantName = finder.castView(view, R.id.restaurant_name, "field 'restaurantName'");
    view = finder.findRequiredView(source, R.id.restaurant_id, "field 'restaurantId'");
    target.restaurantId = finder.castView(view, R.id.restaurant_id, "field 'restaurantId'");
    view = finder.findRequiredView(source, R.id.current_restaurant, "field 'currentRestaurant'");
    target.currentRestaurant = finder.castView(view, R.id.current_restaurant, "field 'currentRestaurant'");
    view = finder.findRequiredView(source, R.id.enable_notification, "field 'enableNotification'");
    target.enableNotification = finder.castView(view, R.id.enable_notification, "field 'enableNotification'");
    view = finder.findRequiredView(source, R.id.restaurant_branch, "field 'branchName'");
    target.branchName = finder.castView(view, R.id.restaurant_branch, "field 'branchName'");
    return unbinder;
  }

  /** Creates the unbinder that clears the target's view fields. */
  protected ViewUnbinder<T> createUnbinder(T target) {
      return new ViewUnbinder<T>(target);
    }

  /** Simple unbinder that holds a reference to the target type. */
  protected static class ViewUnbinder<T extends MyRestaurantViewHolder> implements Unbinder {
    /**
     * Becomes null after the first unbind; that null is how a repeat call is detected.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /** Clears the bindings; fails if they were already cleared. */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews returns, so the reference is dropped only once the fields
      // have been nulled.
      this.target = null;
    }

    /** Override this method to add unbinding code rather than override {@link #unbind()}. */
    protected void unbindViews(T target) {
      // Must list the same fields that bind assigns, so no view outlives the unbind.
      target.restaurantAvatar = null;
      target.restaurantName = null;
      target.restaurantId = null;
      target.currentRestaurant = null;
      target.enableNotification = null;
      target.branchName = null;
    }
  }
}
