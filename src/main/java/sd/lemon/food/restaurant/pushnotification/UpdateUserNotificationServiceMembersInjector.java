/*
 * Static helpers that write the service's package-visible session and use-case fields. The
 * component calls both while injecting, and they do no checks of their own.
 */
package sd.lemon.food.restaurant.pushnotification;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase;

public final class UpdateUserNotificationServiceMembersInjector {
  public static void injectSession(UpdateUserNotificationService instance, Session session) {
    instance.session = session;
  }

  public static void injectUpdateDeviceTokenUseCase(UpdateUserNotificationService instance, UpdateDeviceTokenUseCase updateDeviceTokenUseCase) {
    instance.updateDeviceTokenUseCase = updateDeviceTokenUseCase;
  }
}
