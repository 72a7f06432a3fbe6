/*
 * Binds the live order screen's layout views to LiveOrderActivity's fields and connects the
 * accept, reject and delivery time views to its click handlers. bind looks up every id in the
 * given source and stores each view on the target. It records the three clickable views in an
 * ActivityUnbinder and returns it. Calling unbind on that object later removes those click
 * listeners and sets every bound field back to null, and this can happen only once.
 */
package sd.lemon.food.restaurant.liveorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class LiveOrderActivity$$ViewBinder<T extends LiveOrderActivity> implements ViewBinder<T> {
  /**
   * This has to run after the activity's layout is set, because each findRequiredView throws if
   * its id is missing from the source. The quoted description names the field and method in that
   * error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as
    // that view is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.orderItemsRecyclerView, "field 'recyclerView'"), R.id.orderItemsRecyclerView, "field 'recyclerView'");
    // The same local variable is reused for each of the three views that need both a field and a
    // click listener.
    View view;
    view = finder.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptOrder'");
    target.acceptButton = finder.castView(view, R.id.acceptButton, "field 'acceptButton'");
    unbinder.acceptButtonView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a double tap calls onAcceptOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAcceptOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rejectButton, "field 'rejectButton' and method 'onRejectOrder'");
    target.rejectButton = finder.castView(view, R.id.rejectButton, "field 'rejectButton'");
    unbinder.rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRejectOrder();
      }
    });
    target.orderIdTextView = finder.castView(finder.findRequiredView(source, R.id.orderIdTextView, "field 'orderIdTextView'"), R.id.orderIdTextView, "field 'orderIdTextView'");
    target.priceTextView = finder.castView(finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'"), R.id.priceTextView, "field 'priceTextView'");
    target.userMobileTextView = finder.castView(finder.findRequiredView(source, R.id.userMobileTextView, "field 'userMobileTextView'"), R.id.userMobileTextView, "field 'userMobileTextView'");
    target.userFullNameTextView = finder.castView(finder.findRequiredView(source, R.id.userFullNameTextView, "field 'userFullNameTextView'"), R.id.userFullNameTextView, "field 'userFullNameTextView'");
    target.clientInfoViewGroup = finder.castView(finder.findRequiredView(source, R.id.clientInfoViewGroup, "field 'clientInfoViewGroup'"), R.id.clientInfoViewGroup, "field 'clientInfoViewGroup'");
    target.orderDetailsProgressBar = finder.castView(finder.findRequiredView(source, R.id.orderDetailsProgressBar, "field 'orderDetailsProgressBar'"), R.id.orderDetailsProgressBar, "field 'orderDetailsProgressBar'");
    target.deliveryDateViewGroup = finder.castView(finder.findRequiredView(source, R.id.deliveryDateViewGroup, "field 'deliveryDateViewGroup'"), R.id.deliveryDateViewGroup, "field 'deliveryDateViewGroup'");
    view = finder.findRequiredView(source, R.id.deliveryTimeTextView, "field 'deliveryTimeTextView' and method 'onDeliveryDateClicked'");
    target.deliveryTimeTextView = finder.castView(view, R.id.deliveryTimeTextView, "field 'deliveryTimeTextView'");
    unbinder.deliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeliveryDateClicked();
      }
    });
    target.priceBeforeDiscountTextView = finder.castView(finder.findRequiredView(source, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'"), R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
    target.noteRow = finder.castView(finder.findRequiredView(source, R.id.noteRow, "field 'noteRow'"), R.id.noteRow, "field 'noteRow'");
    target.userNoteTextView = finder.castView(finder.findRequiredView(source, R.id.userNoteTextView, "field 'userNoteTextView'"), R.id.userNoteTextView, "field 'userNoteTextView'");
    return unbinder;
  }

  /**
   * The unbinder is created in a protected method so a subclass binder can supply its own unbinder
   * type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target activity and the three views that had listeners attached. This lets unbind
   * undo exactly what bind set up.
   */
  protected static class ActivityUnbinder<T extends LiveOrderActivity> implements Unbinder {
    /**
     * Null once unbind has run; a second unbind sees the null and throws.
     */
    private T activity;

    View acceptButtonView;

    View rejectButtonView;

    View deliveryTimeView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    /**
     * Clears the click listeners before nulling the fields, so no stored view can still call into
     * the activity after unbinding.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;

      acceptButtonView.setOnClickListener(null);
      target.acceptButton = null;

      rejectButtonView.setOnClickListener(null);
      target.rejectButton = null;

      target.orderIdTextView = null;
      target.priceTextView = null;
      target.userMobileTextView = null;
      target.userFullNameTextView = null;
      target.clientInfoViewGroup = null;
      target.orderDetailsProgressBar = null;
      target.deliveryDateViewGroup = null;

      deliveryTimeView.setOnClickListener(null);
      target.deliveryTimeTextView = null;

      target.priceBeforeDiscountTextView = null;
      target.noteRow = null;
      target.userNoteTextView = null;
    }

    @Override public final void unbind() {
      T target = this.activity;
      // A repeated unbind throws IllegalStateException instead of silently clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The reference is cleared after the views are unbound, so a failure inside unbindViews
      // leaves the unbinder still usable.
      this.activity = null;
    }
  }
}
