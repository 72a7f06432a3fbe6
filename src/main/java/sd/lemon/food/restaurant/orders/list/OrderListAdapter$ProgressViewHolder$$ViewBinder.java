/*
 * Binds the single progress spinner of a loading row to its holder field and hands back an
 * Unbinder that nulls that field again. bind performs the lookup and cast, and the unbinder made
 * by createUnbinder clears the field on unbind.
 */
package sd.lemon.food.restaurant.orders.list;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import sd.lemon.food.restaurant.R;

public class OrderListAdapter$ProgressViewHolder$$ViewBinder<T extends OrderListAdapter.ProgressViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    return unbinder;
  }

  protected static class ProgressHolderUnbinder<T extends OrderListAdapter.ProgressViewHolder> implements Unbinder {
    private T holder;

    protected ProgressHolderUnbinder(T holder) {
      this.holder = holder;
    }

    protected void unbindViews(T holder) {
      holder.progressView = null;
    }

    /**
     * Works only once: the holder reference is dropped after clearing, so a second call throws.
     */
    @CallSuper @Override public final void unbind() {
      T holder = this.holder;
      if (holder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(holder);
      this.holder = null;
    }
  }

  protected ProgressHolderUnbinder<T> createUnbinder(T target) {
    return new ProgressHolderUnbinder<>(target);
  }
}
