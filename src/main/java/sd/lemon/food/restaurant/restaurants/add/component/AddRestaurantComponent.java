/*
 * Declares the injection entry point that fills an AddRestaurantActivity's dependencies under the
 * PerActivity scope.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivity;

@PerActivity
public interface AddRestaurantComponent {
    void inject(AddRestaurantActivity activity);
}
