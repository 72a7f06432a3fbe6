package sd.lemon.food.restaurant.restaurants.resturantlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

/**
 * Assigns the activity's toolbar, list and Continue button. Each one is required, so a layout
 * missing one of these ids fails at bind time.
 */
public class MyRestaurantsActivity$$ViewBinder<T extends MyRestaurantsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.button_continue, "field 'buttonContinue'");
    target.buttonContinue = finder.castView(view, R.id.button_continue, "field 'buttonContinue'");
    return unbinder;
  }

  /** Creates the unbinder that clears the target's view fields. */
  protected ViewUnbinder<T> createUnbinder(T target) {
      return new ViewUnbinder<T>(target);
    }

  /** Simple unbinder that holds a reference to the target type. */
  protected static class ViewUnbinder<T extends MyRestaurantsActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /** Clears the bindings; fails if they were already cleared. */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /** Override this method to add unbinding code rather than override {@link #unbind()}. */
    protected void unbindViews(T target) {
      // This must clear exactly the fields assigned in bind(). Keep the two lists in step when
      // adding a view.
      target.toolbar = null;
      target.recyclerView = null;
      target.buttonContinue = null;
    }
  }
}
