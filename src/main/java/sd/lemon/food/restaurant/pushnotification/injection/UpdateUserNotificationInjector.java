/*
 * Injection contract for UpdateUserNotificationService under the @PerActivity scope; the
 * component's inject fills the fields and returns the same instance it received.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationService;

@PerActivity
public interface UpdateUserNotificationInjector {
    UpdateUserNotificationService inject(UpdateUserNotificationService updateUserNotificationService);
}
