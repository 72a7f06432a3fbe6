/*
 * Declares the per-activity entry point that fills a CompleteAddItemActivity's injected fields.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.item.additem.CompleteAddItemActivity;

@PerActivity
public interface AddItemComponent {
    void inject(CompleteAddItemActivity activity);
}
