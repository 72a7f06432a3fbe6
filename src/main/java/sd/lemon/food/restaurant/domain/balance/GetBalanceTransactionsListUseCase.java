/*
 * Use case that fetches a restaurant's balance transactions by handing its paged request straight
 * to BalanceRepository. The nested Request carries restaurant id, page size and page number into
 * the repository.
 */
package sd.lemon.food.restaurant.domain.balance;

import rx.Observable;

import java.util.List;

import sd.lemon.food.restaurant.domain.commons.UseCase;

public class GetBalanceTransactionsListUseCase implements UseCase<GetBalanceTransactionsListUseCase.Request, List<BalanceTransaction>> {

    private BalanceRepository mRepository;

    public GetBalanceTransactionsListUseCase(BalanceRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<BalanceTransaction>> execute(Request requestValues) {
        // No validation or mapping happens here; the repository receives the same Request object
        // and decides paging.
        return this.mRepository.getBalanceTransactions(requestValues);
    }

    /**
     * Page size and number are boxed Integers, so either may be null and reaches the repository
     * unchanged.
     */
    public static class Request implements UseCase.RequestValues {
        private String restaurantId;
        private Integer pageSize;
        private Integer pageNumber;

        public Request(String restaurantId, Integer pageSize, Integer pageNumber) {
            this.restaurantId = restaurantId;
            this.pageSize = pageSize;
            this.pageNumber = pageNumber;
        }

        public Integer getPageNumber() {
            return pageNumber;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getRestaurantId() {
            return restaurantId;
        }
    }

}
