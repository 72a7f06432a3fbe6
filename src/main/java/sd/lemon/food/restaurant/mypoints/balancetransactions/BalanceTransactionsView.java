/*
 * Calls the presenter makes to update the screen: a replaced first page, appended pages, empty,
 * progress, error, timeout, and a redirect to login.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import java.util.List;

import sd.lemon.food.restaurant.domain.balance.BalanceTransaction;

public interface BalanceTransactionsView {

    void showProgress();

    void showEmpty();

    void showTransactions(List<BalanceTransaction> transactions);

    void redirectToLoginPage();

    void showErrorMessage(String message);

    void showTimeoutMessage();

    void appendTransactions(List<BalanceTransaction> transactions, boolean canLoadMore);

}
