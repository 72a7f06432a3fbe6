/*
 * Sets a CategoriesActivity's session and presenter by assigning its package-visible fields
 * directly, one static method per dependency.
 */
package sd.lemon.food.restaurant.menu.category;

import sd.lemon.food.restaurant.application.Session;

public final class CategoriesActivityInjector {
  public static void injectSessionManager(CategoriesActivity instance, Session sessionManager) {
    instance.session = sessionManager;
  }

  public static void injectCategoryPresenter(CategoriesActivity instance,
      CategoryPresenter categoryPresenter) {
    instance.presenter = categoryPresenter;
  }
}
