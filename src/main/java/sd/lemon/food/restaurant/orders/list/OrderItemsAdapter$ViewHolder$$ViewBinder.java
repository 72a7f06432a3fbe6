/*
 * Fills the five view fields of an order-item row holder from its inflated layout and returns an
 * Unbinder that later sets them back to null. bind looks each view up by resource id and casts it
 * to the field's type, then the unbinder from createUnbinder clears exactly those fields; each
 * unbinder can be used only once.
 */
package sd.lemon.food.restaurant.orders.list;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import sd.lemon.food.restaurant.R;

public class OrderItemsAdapter$ViewHolder$$ViewBinder<T extends OrderItemsAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * Each field is set by a lookup and then a cast, and the quoted string names the target field in
   * the error raised if the id is absent or the view has another type. The unbinder is created
   * before any lookup but is returned only after all five succeed.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.itemNameTextView, "field 'itemNameTextView'");
    target.itemNameTextView = finder.castView(view, R.id.itemNameTextView, "field 'itemNameTextView'");
    view = finder.findRequiredView(source, R.id.qtyTextView, "field 'qtyTextView'");
    target.qtyTextView = finder.castView(view, R.id.qtyTextView, "field 'qtyTextView'");
    // The option-values list is bound from the generic recyclerView id, so the row layout must
    // give that list this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'optionValuesRecyclerView'");
    target.optionValuesRecyclerView = finder.castView(view, R.id.recyclerView, "field 'optionValuesRecyclerView'");
    view = finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
    target.priceBeforeDiscountTextView = finder.castView(view, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
    return unbinder;
  }

  protected static class HolderUnbinder<T extends OrderItemsAdapter.ViewHolder> implements Unbinder {
    private T holder;

    protected HolderUnbinder(T holder) {
      this.holder = holder;
    }

    protected void unbindViews(T holder) {
      holder.itemNameTextView = null;
      holder.qtyTextView = null;
      holder.optionValuesRecyclerView = null;
      holder.priceTextView = null;
      holder.priceBeforeDiscountTextView = null;
    }

    /**
     * The stored holder doubles as the bound flag: a second call finds null and throws instead of
     * clearing twice.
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

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }
}
