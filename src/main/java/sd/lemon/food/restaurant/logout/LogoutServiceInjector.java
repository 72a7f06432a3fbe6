/*
 * Static setters that DaggerLogoutComponent calls during injection to fill the service's
 * package-visible use case and session fields.
 */
package sd.lemon.food.restaurant.logout;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.user.LogoutUseCase;

public final class LogoutServiceInjector {

    public static void injectUseCase(LogoutIntentService instance, LogoutUseCase useCase) {
        instance.useCase = useCase;
    }

    public static void injectSession(LogoutIntentService instance, Session session) {
        instance.session = session;
    }
}
