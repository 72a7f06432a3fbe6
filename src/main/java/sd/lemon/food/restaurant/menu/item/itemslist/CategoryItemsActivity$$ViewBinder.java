/*
 * Fills the activity's six view fields from the source by resource id and returns an unbinder that
 * later sets the same six fields back to null. Each view is looked up with findRequiredView and
 * then cast with castView. A layout that lacks one of the ids, or holds a view of another type,
 * therefore fails during binding with a message naming the field. The unbinder keeps a reference
 * to the activity until unbind, which clears the fields once and then drops that reference.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sd.lemon.food.restaurant.R;

public class CategoryItemsActivity$$ViewBinder<T extends CategoryItemsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is set, and it targets the same activity whose
        // fields are filled below.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.recyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = finder.<SwipeRefreshLayout>castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"),
                R.id.refresh_layout, "field 'refreshLayout'");
        target.coordinatorLayout = finder.<CoordinatorLayout>castView(finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'"),
                R.id.coordinator, "field 'coordinatorLayout'");
        target.floatingActionButton = finder.<FloatingActionButton>castView(finder.findRequiredView(source, R.id.fab_add, "field 'floatingActionButton'"),
                R.id.fab_add, "field 'floatingActionButton'");
        target.emptyView = finder.<TextView>castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"),
                R.id.empty_view, "field 'emptyView'");
        return unbinder;
    }

    /**
     * This method is protected, so a subclass binder can return its own unbinder whose
     * clearBindings also clears extra fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends CategoryItemsActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each result of bind can be
            // unbound only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        /**
         * Must null every field that bind sets, so that after unbind the activity holds no view
         * references.
         */
        protected void clearBindings(T target) {
            target.toolbar = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.coordinatorLayout = null;
            target.floatingActionButton = null;
            target.emptyView = null;
        }
    }
}
