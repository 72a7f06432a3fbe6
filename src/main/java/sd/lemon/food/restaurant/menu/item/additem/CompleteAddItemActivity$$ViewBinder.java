/*
 * Binds CompleteAddItemActivity's toolbar, option list, coordinator and two buttons from the
 * layout by id through ButterKnife, failing with the field's name in the message if a required
 * view is missing or of the wrong type. It sets no listeners, so it returns Unbinder.EMPTY, whose
 * unbind does nothing and leaves the fields holding their views.
 */
package sd.lemon.food.restaurant.menu.item.additem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CompleteAddItemActivity$$ViewBinder<T extends CompleteAddItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.coordinator = finder.castView(finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'");
    target.addOptions = finder.castView(finder.findRequiredView(source, R.id.add_options, "field 'addOptions'"), R.id.add_options, "field 'addOptions'");
    target.buttonSave = finder.castView(finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'"), R.id.button_save, "field 'buttonSave'");
    return Unbinder.EMPTY;
  }
}
