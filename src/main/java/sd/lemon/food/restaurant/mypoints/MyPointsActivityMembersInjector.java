/*
 * Sets a MyPointsActivity's presenter field directly, as field injection.
 */
package sd.lemon.food.restaurant.mypoints;

public final class MyPointsActivityMembersInjector {

  public static void injectPresenter(MyPointsActivity instance, MyPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
