/*
 * Looks up the fragment's root layout, stateful recycler view and progress bar in the inflated
 * view and stores them in its fields. The returned unbinder nulls all three fields again and
 * throws IllegalStateException if it is asked to do so twice.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;

public class CancelReasonsFragment$$ViewBinder<T extends CancelReasonsFragment> implements
    ViewBinder<T> {

  protected FragmentUnbinder<T> createUnbinder(T fragment){
    return new FragmentUnbinder<T>(fragment);
  }

  @Override
  public Unbinder bind(Finder finder, final T fragment, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(fragment);
    View view;
    // The source is the view the fragment inflated, so ids resolve inside the fragment layout.
    // Each lookup throws when its id is missing, and fields assigned before that point stay set.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    fragment.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    fragment.mStatefulRecyclerView = finder.castView(view, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    fragment.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected static class FragmentUnbinder<T extends CancelReasonsFragment> implements
      Unbinder {

    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each field that bind set, so a fragment that is still held no longer references these
     * views.
     */
    protected void unbindViews(T target) {
      target.rootView = null;
      target.mStatefulRecyclerView = null;
      target.progressBar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared below after the first unbind, so a second call is stopped here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }
  }
}
