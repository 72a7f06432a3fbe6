package sd.lemon.food.restaurant.menu.item.additem;

/**
 * Sets the presenter field of CompleteAddItemActivity, which therefore stays package-visible.
 */
public final class CompleteAddItemActivityMembersInjector {
  public static void injectPresenter(CompleteAddItemActivity instance, AddItemPresenter presenter) {
    instance.presenter = presenter;
  }
}
