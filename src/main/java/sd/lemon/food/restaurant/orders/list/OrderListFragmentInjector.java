/*
 * Assigns the fragment's package-private dependency fields, one field per static method; presenter
 * has to be assigned before onCreate calls attachView on it.
 */
package sd.lemon.food.restaurant.orders.list;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.Session;

public final class OrderListFragmentInjector {

    public static void injectApiEndpoint(OrderListFragment instance, ApiEndpoint apiEndpoint) {
        instance.apiEndpoint = apiEndpoint;
    }

    public static void injectPresenter(OrderListFragment instance, OrderListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSessionManager(OrderListFragment instance, Session sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
