/*
 * Callbacks the presenter uses to drive the order list screen: replacing or appending a page, the
 * end-of-list signal, progress and error states, toasts, opening details and the redirect to
 * login.
 */
package sd.lemon.food.restaurant.orders.list;

import java.util.List;

import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.orders.presentation.OrderStatusCode;

public interface OrderListView {

    void showProgress();

    void showNoMoreOrders();

    void showOrders(List<Order> orders);

    void showOperationCompleted();

    void openOrderDetails(Order order, OrderStatusCode tab);

    void showToast(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void showToastResource(int res);

    void redirectToLoginPage();

    void showErrorMessage(int message);

    void showErrorMessage(String message);

    void showTimeoutMessage();

    /**
     * When hideLoader is false, the fragment treats paging as busy until the next full list
     * arrives.
     */
    void appendOrders(List<Order> orders, boolean hideLoader);
}
