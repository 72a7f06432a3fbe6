/*
 * Connects each widget field of AddRestaurantActivity to its view in the inflated layout, and
 * later releases them. bind looks up 24 ids in turn, casts each found view to the field's declared
 * type and stores it on the target. It then returns an unbinder that holds the same target.
 * Calling unbind on that unbinder sets the same 24 fields back to null, so bind must run first and
 * unbind may run once per bind.
 */
package sd.lemon.food.restaurant.restaurants.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sd.lemon.food.restaurant.R;

public class AddRestaurantActivity$$ViewBinder<T extends AddRestaurantActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder wraps the target before any lookup, but it is only returned once every lookup
    // and cast has succeeded.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error text, so it must name the field for a
    // missing or wrongly typed view to be traced.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the type of the assigned field, here Toolbar. A view of
    // another class under this id fails at this step, not at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.name_ar, "field 'nameAr'");
    target.nameAr = finder.castView(view, R.id.name_ar, "field 'nameAr'");
    view = finder.findRequiredView(source, R.id.name_ar_layout, "field 'nameArLayout'");
    target.nameArLayout = finder.castView(view, R.id.name_ar_layout, "field 'nameArLayout'");
    view = finder.findRequiredView(source, R.id.name_en, "field 'nameEn'");
    target.nameEn = finder.castView(view, R.id.name_en, "field 'nameEn'");
    view = finder.findRequiredView(source, R.id.name_en_layout, "field 'nameEnLayout'");
    target.nameEnLayout = finder.castView(view, R.id.name_en_layout, "field 'nameEnLayout'");
    view = finder.findRequiredView(source, R.id.branch_ar, "field 'branchAr'");
    target.branchAr = finder.castView(view, R.id.branch_ar, "field 'branchAr'");
    view = finder.findRequiredView(source, R.id.branch_ar_layout, "field 'branchArLayout'");
    target.branchArLayout = finder.castView(view, R.id.branch_ar_layout, "field 'branchArLayout'");
    view = finder.findRequiredView(source, R.id.branch_en, "field 'branchEn'");
    target.branchEn = finder.castView(view, R.id.branch_en, "field 'branchEn'");
    view = finder.findRequiredView(source, R.id.branch_en_layout, "field 'branchEnLayout'");
    target.branchEnLayout = finder.castView(view, R.id.branch_en_layout, "field 'branchEnLayout'");
    // categoriesSpinner is bound as a plain EditText; the activity opens a popup list from it
    // instead of using a Spinner widget.
    view = finder.findRequiredView(source, R.id.categories_spinner, "field 'categoriesSpinner'");
    target.categoriesSpinner = finder.castView(view, R.id.categories_spinner, "field 'categoriesSpinner'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.address_coordination, "field 'addressCoordination'");
    target.addressCoordination = finder.castView(view, R.id.address_coordination, "field 'addressCoordination'");
    view = finder.findRequiredView(source, R.id.address_coordination_layout, "field 'addressCoordinationLayout'");
    target.addressCoordinationLayout = finder.castView(view, R.id.address_coordination_layout, "field 'addressCoordinationLayout'");
    view = finder.findRequiredView(source, R.id.button_pick_location, "field 'buttonPickLocation'");
    target.buttonPickLocation = finder.castView(view, R.id.button_pick_location, "field 'buttonPickLocation'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.phone_number_layout, "field 'phoneNumberLayout'");
    target.phoneNumberLayout = finder.castView(view, R.id.phone_number_layout, "field 'phoneNumberLayout'");
    view = finder.findRequiredView(source, R.id.item_description_ar, "field 'itemDescriptionAr'");
    target.itemDescriptionAr = finder.castView(view, R.id.item_description_ar, "field 'itemDescriptionAr'");
    view = finder.findRequiredView(source, R.id.item_description_ar_layout, "field 'itemDescriptionArLayout'");
    target.itemDescriptionArLayout = finder.castView(view, R.id.item_description_ar_layout, "field 'itemDescriptionArLayout'");
    view = finder.findRequiredView(source, R.id.item_description_en, "field 'itemDescriptionEn'");
    target.itemDescriptionEn = finder.castView(view, R.id.item_description_en, "field 'itemDescriptionEn'");
    view = finder.findRequiredView(source, R.id.item_description_en_layout, "field 'itemDescriptionEnLayout'");
    target.itemDescriptionEnLayout = finder.castView(view, R.id.item_description_en_layout, "field 'itemDescriptionEnLayout'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    return unbinder;
  }

  /**
   * Being protected and overridable, this lets a subclass binder return an unbinder that also
   * clears its own extra fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound activity only until unbind; a null target marks the bindings as
   * already cleared.
   */
  protected static class ViewBinderUnbinder<T extends AddRestaurantActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Second and later calls throw instead of silently doing nothing, because the first call set
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearViews(target);
      // Dropping the reference after clearing lets the activity be collected even while the
      // unbinder is still held.
      this.target = null;
    }

    /**
     * Must null exactly the fields bind assigned. A field added to bind but not here would keep
     * its view after unbind.
     */
    protected void clearViews(T target) {
      target.toolbar = null;
      target.imageLayout = null;
      target.nameAr = null;
      target.nameArLayout = null;
      target.nameEn = null;
      target.nameEnLayout = null;
      target.branchAr = null;
      target.branchArLayout = null;
      target.branchEn = null;
      target.branchEnLayout = null;
      target.categoriesSpinner = null;
      target.address = null;
      target.addressLayout = null;
      target.addressCoordination = null;
      target.addressCoordinationLayout = null;
      target.buttonPickLocation = null;
      target.phoneNumber = null;
      target.phoneNumberLayout = null;
      target.itemDescriptionAr = null;
      target.itemDescriptionArLayout = null;
      target.itemDescriptionEn = null;
      target.itemDescriptionEnLayout = null;
      target.buttonSave = null;
      target.logo = null;
    }
  }
}
