/*
 * Sets an activity's package-private presenter field from outside the activity.
 */
package sd.lemon.food.restaurant.menu.option.add;

public final class AddOptionActivityInjector {
  public static void injectPresenter(AddOptionActivity instance, AddOptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
