/*
 * Binds the two required views of an OrderListFragment from a source by resource id, and returns
 * an Unbinder that later sets those same fields to null. bind creates the unbinder first, then
 * assigns each field through findRequiredView and castView; both calls take a field description
 * that names the field if a lookup or cast fails. The unbinder holds its fragment only until
 * unbind runs, so the fragment is released at that point.
 */
package sd.lemon.food.restaurant.orders.list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    protected static class FragmentUnbinder<T extends OrderListFragment> implements Unbinder {

        private T fragment;

        protected FragmentUnbinder(T target) {
            this.fragment = target;
        }

        protected void unbindViews(T target) {
            target.mStatefulRecyclerView = null;
            target.mSwipeRefreshLayout = null;


        }

        @Override
        public final void unbind() {
            // A null fragment means unbind has already run, so a second call throws instead of
            // clearing the fields again.
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(fragment);
            // Dropping the reference releases the fragment and makes any later unbind call hit the
            // check above.
            fragment = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        target.mStatefulRecyclerView = (StatefulRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.statefulRecyclerView,
                "field 'mStatefulRecyclerView'"), R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");

        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefresh,
                "field 'mSwipeRefreshLayout'"), R.id.swiperefresh, "field 'mSwipeRefreshLayout'");


        return unbinder;
    }
}
