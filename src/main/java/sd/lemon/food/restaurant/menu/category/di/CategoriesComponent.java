/*
 * Declares the injector that fills a CategoriesActivity's dependencies and returns that same
 * activity.
 */
package sd.lemon.food.restaurant.menu.category.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.category.CategoriesActivity;

@PerActivity
public interface CategoriesComponent {
    CategoriesActivity inject(CategoriesActivity activity);
}
