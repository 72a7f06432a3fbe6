/*
 * Declares the single injection entry point that fills a CategoryItemsActivity's dependencies
 * within one per-activity scope.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;

@PerActivity
public interface CategoryItemsComponent {
    void inject(CategoryItemsActivity activity);
}
