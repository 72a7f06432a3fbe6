/*
 * Finds the clickable row group and the reason text view inside one list item and stores them on
 * its ViewHolder. The returned unbinder nulls both fields and refuses a second call with
 * IllegalStateException.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CancelReasonsListAdapter$ViewHolder$$ViewBinder<T extends CancelReasonsListAdapter.ViewHolder> implements
    ViewBinder<T> {

  protected ViewHolderUnbinder<T> createUnbinder(T viewHolder){
    return new ViewHolderUnbinder<T>(viewHolder);
  }

  @Override
  public Unbinder bind(Finder finder, final T viewHolder, Object source) {
    // The ViewHolder constructor calls ButterKnife.bind with itself and its item view, so the
    // source here is a row inflated from item_cancel_reason.
    ViewHolderUnbinder<T> unbinder = createUnbinder(viewHolder);
    View view;
    // Both ids must exist in the item layout; otherwise findRequiredView throws and the holder
    // cannot be constructed.
    view = finder.findRequiredView(source, R.id.cancelReasonViewGroup, "field 'cancelReasonViewGroup'");
    viewHolder.cancelReasonViewGroup = finder.castView(view, R.id.cancelReasonViewGroup, "field 'cancelReasonViewGroup'");
    view = finder.findRequiredView(source, R.id.reasonTextView, "field 'reasonTextView'");
    viewHolder.reasonTextView = finder.castView(view, R.id.reasonTextView, "field 'reasonTextView'");
    return unbinder;
  }

  protected static class ViewHolderUnbinder<T extends CancelReasonsListAdapter.ViewHolder> implements
      Unbinder {

    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.cancelReasonViewGroup = null;
      target.reasonTextView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears the target below, so a repeated call lands here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }
  }
}
