/*
 * Lists the screen operations the presenter calls to show order data, loading and error states,
 * warnings, the countdown and navigation. The two showErrorMessage overloads take either a string
 * resource id or ready text.
 */
package sd.lemon.food.restaurant.liveorder;

import java.math.BigDecimal;
import java.util.List;

import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.domain.user.model.User;

public interface LiveOrderView {

    void showOrderSummary(String orderId, Double total, String createdAt);

    void showBadRequestError();

    void showOrderLoadError();

    void showOrderDetailsLoading();

    void resetOrderView();

    void openCancelReasons(String orderId);

    void showDeliveryTime(String time);

    void hideLoading();

    void showLoading();

    void showOrderAccepted(String orderId);

    void showWarning(int messageId);

    void showNote(String note);

    void showCountdown(String countdown);

    /**
     * pricesAvailable is false when any item has no item id. originalPrice is null unless the
     * amount due differs from the order price.
     */
    void showOrderItems(List<OrderItem> orderItems, Double amountDue, boolean pricesAvailable, BigDecimal originalPrice);

    void showCustomer(User user);

    void showErrorMessage(int message);

    void showDeliveryDate();

    void redirectToLoginPage();

    void showErrorMessage(String message);
}
