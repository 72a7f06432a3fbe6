/*
 * Declares the single injection entry point for the options screen, scoped with @PerActivity.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;

@PerActivity
public interface OptionsComponent {
    void inject(OptionsActivity activity);
}
