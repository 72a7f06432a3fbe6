/*
 * Static setters that assign the presenter and session fields of an AddRestaurantActivity, which
 * onCreate needs set before fillForm and loadData.
 */
package sd.lemon.food.restaurant.restaurants.add;

import sd.lemon.food.restaurant.application.Session;

public final class AddRestaurantActivityInjector {
  public static void injectPresenter(AddRestaurantActivity instance, AddRestaurantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(AddRestaurantActivity instance, Session session) {
    instance.session = session;
  }
}
