/*
 * Declares the one injection method the logout service uses, in per-activity scope.
 */
package sd.lemon.food.restaurant.logout.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.logout.LogoutIntentService;

@PerActivity
public interface LogoutComponent {
    void inject(LogoutIntentService service);
}
