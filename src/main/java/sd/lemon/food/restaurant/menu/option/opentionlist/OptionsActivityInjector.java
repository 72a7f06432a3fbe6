/*
 * Sets OptionsActivity's session and presenter fields by plain assignment, one static method per
 * field; neither method checks for null, and a second call replaces the earlier value.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist;

import sd.lemon.food.restaurant.application.Session;

/**
 * Assigns the package-visible fields of OptionsActivity directly.
 */
public final class OptionsActivityInjector {
  public static void injectSession(OptionsActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectPresenter(OptionsActivity instance, OptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
