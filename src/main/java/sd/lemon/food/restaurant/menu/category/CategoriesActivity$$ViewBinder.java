/*
 * Binds CategoriesActivity's views. bind looks up each required view in source, casts it into the
 * matching target field, hooks the add button's click to addCategory and returns an Unbinder.
 * unbind clears those fields and the click listener, and may run only once.
 */
package sd.lemon.food.restaurant.menu.category;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CategoriesActivity$$ViewBinder<T extends CategoriesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the add button, whose listener it removes
    // later.
    CategoriesActivity$$ViewBinder.BoundUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, naming the field from the description string;
    // castView reports a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.empty_view, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.fab_add, "method 'addCategory'");
    // The button has no target field, so the unbinder keeps it in order to clear its listener in
    // clearFields.
    unbinder.fabAddButton = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addCategory(view);
      }
    });
    return unbinder;
  }

  protected CategoriesActivity$$ViewBinder.BoundUnbinder<T> createUnbinder(T target) {
    return new CategoriesActivity$$ViewBinder.BoundUnbinder<>(target);
  }

  protected static class BoundUnbinder<T extends CategoriesActivity> implements Unbinder {
    View fabAddButton;

    private T target;

    protected BoundUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mToolbar = null;
      target.recyclerView = null;
      target.coordinatorLayout = null;
      target.swipeRefreshLayout = null;
      target.emptyTextView = null;

      // Clearing the listener drops the anonymous class's reference to target.
      fabAddButton.setOnClickListener(null);
    }
  }
}
