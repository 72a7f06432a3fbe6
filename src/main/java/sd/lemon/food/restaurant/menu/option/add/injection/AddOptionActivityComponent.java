/*
 * Declares the per-activity injector whose single inject method supplies an AddOptionActivity with
 * its dependencies.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.option.add.AddOptionActivity;

@PerActivity
public interface AddOptionActivityComponent {

    void inject(AddOptionActivity addOptionActivity);
}
