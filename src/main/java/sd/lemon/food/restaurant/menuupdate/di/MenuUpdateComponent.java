/*
 * Single injection entry point for RequestMenuUpdateActivity, marked with the PerActivity scope.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivity;

@PerActivity
public interface MenuUpdateComponent {

    void inject(RequestMenuUpdateActivity activity);
}
