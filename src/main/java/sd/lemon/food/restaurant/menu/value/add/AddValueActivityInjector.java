/*
 * Static setters that place the presenter and session into AddValueActivity's package-private
 * fields before the activity uses either.
 */
package sd.lemon.food.restaurant.menu.value.add;

import sd.lemon.food.restaurant.application.Session;

public final class AddValueActivityInjector {
  public static void injectPresenter(AddValueActivity instance,
      AddValuePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionManager(AddValueActivity instance, Session sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
