/*
 * Binds twelve view fields of AddValueActivity and returns an unbinder that clears them again.
 * Each field is found by its id under source, cast to the field's type and stored on the target.
 * bind must run after the activity's layout is inflated, because findRequiredView fails on an id
 * it cannot find. The returned unbinder clears the same twelve fields, so the activity no longer
 * holds its views once unbind runs.
 */
package sd.lemon.food.restaurant.menu.value.add;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sd.lemon.food.restaurant.R;

public class AddValueActivity$$ViewBinder<T extends sd.lemon.food.restaurant.menu.value.add.AddValueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any field is set. It keeps the target so that unbind can clear
    // these same fields later.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes a lookup and a cast. The quoted text names the field in the exception
    // thrown when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.value_name_ar, "field 'valueNameAr'");
    target.valueNameAr = finder.castView(view, R.id.value_name_ar, "field 'valueNameAr'");
    view = finder.findRequiredView(source, R.id.value_name_ar_layout, "field 'valueNameArLayout'");
    target.valueNameArLayout = finder.castView(view, R.id.value_name_ar_layout, "field 'valueNameArLayout'");
    view = finder.findRequiredView(source, R.id.value_name_en, "field 'valueNameEn'");
    target.valueNameEn = finder.castView(view, R.id.value_name_en, "field 'valueNameEn'");
    view = finder.findRequiredView(source, R.id.value_name_en_layout, "field 'valueNameEnLayout'");
    target.valueNameEnLayout = finder.castView(view, R.id.value_name_en_layout, "field 'valueNameEnLayout'");
    view = finder.findRequiredView(source, R.id.value_price, "field 'valuePrice'");
    target.valuePrice = finder.castView(view, R.id.value_price, "field 'valuePrice'");
    view = finder.findRequiredView(source, R.id.item_price_layout, "field 'itemPriceLayout'");
    target.itemPriceLayout = finder.castView(view, R.id.item_price_layout, "field 'itemPriceLayout'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.is_value_public, "field 'isValuePublic'");
    target.isValuePublic = finder.castView(view, R.id.is_value_public, "field 'isValuePublic'");
    view = finder.findRequiredView(source, R.id.visibleCheckBox, "field 'visibleCheckBox'");
    target.visibleCheckBox = finder.castView(view, R.id.visibleCheckBox, "field 'visibleCheckBox'");
    view = finder.findRequiredView(source, R.id.avaiableCheckBox, "field 'avaiableCheckBox'");
    target.avaiableCheckBox = finder.castView(view, R.id.avaiableCheckBox, "field 'avaiableCheckBox'");
    return unbinder;
  }

  /**
   * The factory is protected, so a subclass can return an unbinder that also clears fields of its
   * own.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind.
   */
  protected static class ActivityUnbinder<T extends sd.lemon.food.restaurant.menu.value.add.AddValueActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws rather than clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order.
     */
    protected void unbindFields(T target) {
      target.toolbar = null;
      target.valueNameAr = null;
      target.valueNameArLayout = null;
      target.valueNameEn = null;
      target.valueNameEnLayout = null;
      target.valuePrice = null;
      target.itemPriceLayout = null;
      target.buttonSave = null;
      target.coordinator = null;
      target.isValuePublic = null;
      target.visibleCheckBox = null;
      target.avaiableCheckBox = null;
    }
  }
}
