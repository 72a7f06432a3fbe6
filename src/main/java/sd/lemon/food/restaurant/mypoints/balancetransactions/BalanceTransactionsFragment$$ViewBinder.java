/*
 * Binds the balance transactions fragment's two views for ButterKnife. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target, then returns
 * an unbinder holding that target. The unbinder later nulls the same two fields, and it can do so
 * only once.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;

public class BalanceTransactionsFragment$$ViewBinder<T extends sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view1;
    // findRequiredView fails with the quoted field description if the id is absent from the source
    // view, so the layout must contain both ids.
    view1 = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.mStatefulRecyclerView = finder.castView(view1, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    view1 = finder.findRequiredView(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view1, R.id.swiperefresh, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }
    
  /** Create the unbinder. */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * <p>Calls {@link #clearFields(T)} and clears the target variable.</p>
     */
    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing a fragment it no
      // longer holds.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      // Dropping the reference releases the fragment and marks the bindings as cleared for the
      // check above.
      target = null;
    }
    /**
     * Must null exactly the fields that bind assigned, so adding a binding means adding its reset
     * here.
     */
    protected void clearFields(T target) {
      target.mStatefulRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
