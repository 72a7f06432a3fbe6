/*
 * Assigns a presenter to a ValuesActivity's package-private presenter field.
 */
package sd.lemon.food.restaurant.menu.value.list;

public final class ValuesActivityInjector {

    public static void injectPresenter(final ValuesActivity instance, final ValuesPresenter presenter) {
        instance.presenter = presenter;
    }
}
