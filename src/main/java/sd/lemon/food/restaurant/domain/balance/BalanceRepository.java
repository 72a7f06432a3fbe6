/*
 * Declares the balance data source, serving a restaurant's transaction list and points as rx
 * Observables keyed by use-case requests.
 */
package sd.lemon.food.restaurant.domain.balance;

import rx.Observable;

import java.util.List;

public interface BalanceRepository {

    Observable<List<BalanceTransaction>> getBalanceTransactions(GetBalanceTransactionsListUseCase.Request request);
    Observable<MyPoints> getMyPoints(GetMyPointsUseCase.Request request);

}
