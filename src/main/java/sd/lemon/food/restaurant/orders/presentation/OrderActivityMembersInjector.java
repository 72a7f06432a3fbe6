/*
 * Static setters that put a Session and an OrderPresenter into an OrderActivity's package-visible
 * fields, for a component that injects the activity.
 */
package sd.lemon.food.restaurant.orders.presentation;

import sd.lemon.food.restaurant.application.Session;

public final class OrderActivityMembersInjector {
    public static void injectPresenter(
            OrderActivity instance,
            OrderPresenter presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectSession(
            OrderActivity instance,
            Session session
    ) {
        instance.session = session;
    }
}
