/*
 * Connects each view on the add-item screen to its field in an AddItemActivity, and later clears
 * those fields. bind first creates the unbinder. It then looks up each required view by resource
 * id in the source, casts it to the field's type and stores it in the target. It returns the
 * unbinder, which keeps the target until unbind. unbind nulls the same seventeen fields and drops
 * the reference, so calling it a second time throws.
 */
package sd.lemon.food.restaurant.menu.item.additem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

/**
 * Typed on T so that any subclass of AddItemActivity can be bound. It writes the activity's fields
 * directly, and those fields have package access, which is why this type shares the activity's
 * package.
 */
public class AddItemActivity$$ViewBinder<T extends sd.lemon.food.restaurant.menu.item.additem.AddItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own unbinder type.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view and then casts it. The quoted field name labels the error if the
    // view is missing. A failure partway through leaves the fields assigned before it still set.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_name_ar, "field 'itemNameAr'");
    target.itemNameAr = finder.castView(view, R.id.item_name_ar, "field 'itemNameAr'");
    view = finder.findRequiredView(source, R.id.item_name_en, "field 'itemNameEn'");
    target.itemNameEn = finder.castView(view, R.id.item_name_en, "field 'itemNameEn'");
    view = finder.findRequiredView(source, R.id.item_description_ar, "field 'itemDescriptionAr'");
    target.itemDescriptionAr = finder.castView(view, R.id.item_description_ar, "field 'itemDescriptionAr'");
    view = finder.findRequiredView(source, R.id.item_description_en, "field 'itemDescriptionEn'");
    target.itemDescriptionEn = finder.castView(view, R.id.item_description_en, "field 'itemDescriptionEn'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.item_name_ar_layout, "field 'itemNameArLayout'");
    target.itemNameArLayout = finder.castView(view, R.id.item_name_ar_layout, "field 'itemNameArLayout'");
    view = finder.findRequiredView(source, R.id.item_name_en_layout, "field 'itemNameEnLayout'");
    target.itemNameEnLayout = finder.castView(view, R.id.item_name_en_layout, "field 'itemNameEnLayout'");
    view = finder.findRequiredView(source, R.id.item_description_ar_layout, "field 'itemDescriptionArLayout'");
    target.itemDescriptionArLayout = finder.castView(view, R.id.item_description_ar_layout, "field 'itemDescriptionArLayout'");
    view = finder.findRequiredView(source, R.id.item_description_en_layout, "field 'itemDescriptionEnLayout'");
    target.itemDescriptionEnLayout = finder.castView(view, R.id.item_description_en_layout, "field 'itemDescriptionEnLayout'");
    view = finder.findRequiredView(source, R.id.item_price_layout, "field 'itemPriceLayout'");
    target.itemPriceLayout = finder.castView(view, R.id.item_price_layout, "field 'itemPriceLayout'");
    view = finder.findRequiredView(source, R.id.item_preparation_time_layout, "field 'itemPreparationLayout'");
    target.itemPreparationLayout = finder.castView(view, R.id.item_preparation_time_layout, "field 'itemPreparationLayout'");
    // Ids and field names do not always match. Here preparation_time goes into duration, and
    // item_preparation_time_layout goes into itemPreparationLayout.
    view = finder.findRequiredView(source, R.id.preparation_time, "field 'duration'");
    target.duration = finder.castView(view, R.id.preparation_time, "field 'duration'");
    view = finder.findRequiredView(source, R.id.visibleCheckBox, "field 'visibleCheckBox'");
    target.visibleCheckBox = finder.castView(view, R.id.visibleCheckBox, "field 'visibleCheckBox'");
    view = finder.findRequiredView(source, R.id.avaiableCheckBox, "field 'avaiableCheckBox'");
    target.avaiableCheckBox = finder.castView(view, R.id.avaiableCheckBox, "field 'avaiableCheckBox'");
    // The caller keeps this so it can release the views later.
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity between bind and unbind. A null target means the bindings are already
   * cleared.
   */
  protected static class ActivityUnbinder<T extends sd.lemon.food.restaurant.menu.item.additem.AddItemActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same set of fields that bind assigned, so the activity holds no views afterwards.
     * It takes the target as a parameter so a subclass can clear extra fields.
     */
    protected void clearBindings(T target) {
      target.toolbar = null;
      target.itemImage = null;
      target.itemNameAr = null;
      target.itemNameEn = null;
      target.itemDescriptionAr = null;
      target.itemDescriptionEn = null;
      target.itemPrice = null;
      target.buttonSave = null;
      target.itemNameArLayout = null;
      target.itemNameEnLayout = null;
      target.itemDescriptionArLayout = null;
      target.itemDescriptionEnLayout = null;
      target.itemPriceLayout = null;
      target.itemPreparationLayout = null;
      target.duration = null;
      target.visibleCheckBox = null;
      target.avaiableCheckBox = null;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind fails here before clearing
      // anything again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }
  }
}
