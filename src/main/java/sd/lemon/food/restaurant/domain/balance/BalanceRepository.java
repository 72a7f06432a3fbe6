package sd.lemon.food.restaurant.domain.balance;

import i.d_2;

import java.util.List;

/**
 * Each call is scoped by the restaurant id carried in its request.
 */
public interface BalanceRepository {

    d_2<List<BalanceTransaction>> getBalanceTransactions(GetBalanceTransactionsListUseCase.Request request);
    d_2<MyPoints> getMyPoints(GetMyPointsUseCase.Request request);

}
