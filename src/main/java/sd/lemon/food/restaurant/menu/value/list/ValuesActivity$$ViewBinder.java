/*
 * Wires a ValuesActivity's view fields to views looked up by resource id, and returns an Unbinder
 * that sets those same fields back to null. bind finds each required view in source, casts it to
 * the field's declared type and assigns it. The Unbinder is made before any lookup and keeps the
 * activity until unbind clears the seven fields and drops its reference.
 */
package sd.lemon.food.restaurant.menu.value.list;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sd.lemon.food.restaurant.R;

public class ValuesActivity$$ViewBinder<T extends sd.lemon.food.restaurant.menu.value.list.ValuesActivity>
        implements ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the id is not found in source, and the quoted string
   * names the field in that failure message. castView then converts the plain View to the field's
   * type. The unbinder is created first but is returned only after all seven fields are assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fab_add, "field 'fabAdd'");
    target.fabAdd = finder.castView(view, R.id.fab_add, "field 'fabAdd'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.spinner_visibility, "field 'spinnerVisibility'");
    target.spinnerVisibility = finder.castView(view, R.id.spinner_visibility, "field 'spinnerVisibility'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return a different Unbinder for the same target.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends sd.lemon.food.restaurant.menu.value.list.ValuesActivity>
          implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second unbind throws IllegalStateException.
     * clearViews runs before the reference is dropped.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.toolbar = null;
      target.recyclerView = null;
      target.emptyView = null;
      target.refreshLayout = null;
      target.fabAdd = null;
      target.coordinator = null;
      target.spinnerVisibility = null;
    }
  }
}
