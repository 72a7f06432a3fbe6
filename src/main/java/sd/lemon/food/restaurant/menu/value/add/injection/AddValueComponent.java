/*
 * Declares the single injection entry point that fills an AddValueActivity's dependencies;
 * DaggerAddValueComponent implements it.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivity;

@PerActivity
public interface AddValueComponent {
    void inject(AddValueActivity activity);
}
