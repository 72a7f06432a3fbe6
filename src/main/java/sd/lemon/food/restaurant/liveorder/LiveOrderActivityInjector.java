/*
 * Assigns LiveOrderActivity's locale, presenter and session fields, one static method per field,
 * so that injection can fill them.
 */
package sd.lemon.food.restaurant.liveorder;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;

public final class LiveOrderActivityInjector {
  public static void injectLocaleUtil(LiveOrderActivity instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectPresenter(LiveOrderActivity instance, LiveOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionManager(LiveOrderActivity instance, Session sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
