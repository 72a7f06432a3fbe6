/*
 * Stores the activity's toolbar view in its toolbar field and returns an unbinder that clears that
 * field again. unbind may run only once, because the first call drops its target and a second call
 * then throws IllegalStateException.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CancelReasonsActivity$$ViewBinder<T extends CancelReasonsActivity> implements ViewBinder<T> {

  protected ActivityUnbinder<T> createUnbinder(T activity){
    return new ActivityUnbinder(activity);
  }

  @Override
  public Unbinder bind(Finder finder, final T activity, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(activity);
    View view;
    // findRequiredView throws when the searched view has no view with this id, so setContentView
    // must run before bind; the quoted field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    activity.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected static class ActivityUnbinder<T extends CancelReasonsActivity> implements
      Unbinder {

    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.toolbar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, and this is how a repeated call is detected.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }
  }
}
