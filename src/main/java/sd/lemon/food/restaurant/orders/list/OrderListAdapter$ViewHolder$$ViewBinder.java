/*
 * Wires the thirteen view fields of an order card holder from its inflated layout and returns an
 * Unbinder that resets them to null. bind does one lookup and one cast per field, then returns the
 * unbinder that createUnbinder made before the first lookup. unbindViews clears the same thirteen
 * fields, so every reference bind set is released. unbind works only once, because the unbinder
 * forgets the holder after clearing it.
 */
package sd.lemon.food.restaurant.orders.list;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import sd.lemon.food.restaurant.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * If any id is missing from the layout or its view cannot be cast to the field's type, the bind
   * fails at that lookup and the quoted text names the field in the error; fields handled before
   * it are already set.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.orderIdTextView, "field 'orderIdTextView'");
    target.orderIdTextView = finder.castView(view, R.id.orderIdTextView, "field 'orderIdTextView'");
    view = finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
    view = finder.findRequiredView(source, R.id.userFullNameTextView, "field 'userFullNameTextView'");
    target.userFullNameTextView = finder.castView(view, R.id.userFullNameTextView, "field 'userFullNameTextView'");
    view = finder.findRequiredView(source, R.id.userMobileTextView, "field 'userMobileTextView'");
    target.userMobileTextView = finder.castView(view, R.id.userMobileTextView, "field 'userMobileTextView'");
    view = finder.findRequiredView(source, R.id.deliveryDateTextView, "field 'deliveryDateTextView'");
    target.deliveryDateTextView = finder.castView(view, R.id.deliveryDateTextView, "field 'deliveryDateTextView'");
    // Group and button fields are cast to their declared types, a ViewGroup and a Button, just
    // like the text fields, so the layout must use compatible view classes for these ids.
    view = finder.findRequiredView(source, R.id.estimatedReadyAtViewGroup, "field 'estimatedReadyAtViewGroup'");
    target.estimatedReadyAtViewGroup = finder.castView(view, R.id.estimatedReadyAtViewGroup, "field 'estimatedReadyAtViewGroup'");
    view = finder.findRequiredView(source, R.id.orderReadyButton, "field 'orderReadyButton'");
    target.orderReadyButton = finder.castView(view, R.id.orderReadyButton, "field 'orderReadyButton'");
    view = finder.findRequiredView(source, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
    target.priceBeforeDiscountTextView = finder.castView(view, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
    view = finder.findRequiredView(source, R.id.noteTextView, "field 'noteTextView'");
    target.noteTextView = finder.castView(view, R.id.noteTextView, "field 'noteTextView'");
    view = finder.findRequiredView(source, R.id.noteViewGroup, "field 'noteViewGroup'");
    target.noteViewGroup = finder.castView(view, R.id.noteViewGroup, "field 'noteViewGroup'");
    return unbinder;
  }

  protected static class ViewHolderUnbinder<T extends OrderListAdapter.ViewHolder> implements Unbinder {
    private T holder;

    protected ViewHolderUnbinder(T holder) {
      this.holder = holder;
    }

    /**
     * Must list the same fields that bind sets; a field added to bind but not here would keep its
     * view reachable after unbind.
     */
    protected void unbindViews(T holder) {
      holder.cardView = null;
      holder.dateTextView = null;
      holder.orderIdTextView = null;
      holder.priceTextView = null;
      holder.statusTextView = null;
      holder.userFullNameTextView = null;
      holder.userMobileTextView = null;
      holder.deliveryDateTextView = null;
      holder.estimatedReadyAtViewGroup = null;
      holder.orderReadyButton = null;
      holder.priceBeforeDiscountTextView = null;
      holder.noteTextView = null;
      holder.noteViewGroup = null;
    }

    /**
     * Final, so a subclass changes what is cleared only through unbindViews and cannot skip the
     * once-only check. The local copy lets the field be nulled after clearing.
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

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }
}
