/*
 * Declares the display callbacks of an order details screen: loading, content and empty states,
 * the order and customer data, price lines as BigDecimal amounts, status-dependent action sets,
 * and errors given either as a String or as an int.
 */
package sd.lemon.food.restaurant.orders.details;

import java.math.BigDecimal;

import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.user.model.User;

public interface OrderDetailsView {

    void showLoading();
    void showContent();
    void showEmptyState();
    void hideEmptyState();
    void showOrder(Order order);
    void showCustomer(User customer);
    void showTimeoutMessage();
    void showErrorMessage(String message);
    /**
     * Same purpose as the String overload above, but takes an int, so a caller can report an error
     * without building text.
     */
    void showErrorMessage(int messageRes);
    void showStatus(String status);
    void showDeliveryAddress(String text);
    void showOrderCode(String code);
    void showNote(String note);
    void hideProgress();
    void showEmpty();
    void showRefreshing();
    void showTitleRes(int titleRes);
    void showSubtotal(BigDecimal total);
    void showDiscount(BigDecimal total);
    void showTax(BigDecimal total);
    void showTotal(BigDecimal total);
    /**
     * Takes two amounts, total and delivery, where the price lines above each take a single value.
     */
    void showPrices(BigDecimal total, BigDecimal delivery);
    void showOrderAccepted();
    void hideActionProgress();
    void finishScreen();
    void hideBottomSheet();
    void showUser(User user);
    /**
     * The price to pay, and the price before a discount (null when there is none).
     */
    void showOrderPrice(BigDecimal price, BigDecimal priceBeforeDiscount);
    /**
     * Counterpart of showOrderPrice; it takes no arguments, so hiding does not depend on whether a
     * discount existed.
     */
    void hideOrderPrice();
    void showEstimatedReadyTime(String time);
    void showDeliveryOfferCost(BigDecimal cost);
    void showDeliveryPromoCodeCost(BigDecimal cost);
    void showOrderPromoCodeCost(BigDecimal cost);
    void showOrderOfferCost(BigDecimal cost);
    void showValidationMessage(int messageRes);
    /**
     * Receives the order id, so whatever lists the cancel reasons has to work from that id.
     */
    void openCancelReasons(String orderId);
    void showDeliveryDate(String date);
    /**
     * Three action sets keyed to pending, accepted and ready orders; the complete action below has
     * its own show and hide pair.
     */
    void showPendingActions();
    void showAcceptedActions();
    void showReadyActions();
    void showCompleteAction();
    void hideCompleteAction();
    void showDeliveryDatePicker();
    void hideDeliveryDatePicker();
    void notifyOrderCanceled();
}
