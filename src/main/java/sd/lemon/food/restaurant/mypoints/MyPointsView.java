/*
 * Screen callbacks the points presenter drives: progress, balance display, and error or timeout
 * messages.
 */
package sd.lemon.food.restaurant.mypoints;

import java.math.BigDecimal;

public interface MyPointsView {

    void showProgress();

    void hideProgress();

    void showBalance(BigDecimal balance);

    void showErrorMessage(String message);

    void showTimeoutMessage();
}
