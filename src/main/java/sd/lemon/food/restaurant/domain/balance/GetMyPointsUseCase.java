/*
 * Use case that asks BalanceRepository for a restaurant's points, using a Request that holds only
 * the restaurant id.
 */
package sd.lemon.food.restaurant.domain.balance;

import rx.Observable;

import sd.lemon.food.restaurant.domain.commons.UseCase;

public class GetMyPointsUseCase implements UseCase<GetMyPointsUseCase.Request, MyPoints> {

    private BalanceRepository mRepository;

    public GetMyPointsUseCase(BalanceRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<MyPoints> execute(Request requestValues) {
        // Returns the repository's Observable directly, with no extra operators, so errors and
        // emissions pass through unchanged.
        return this.mRepository.getMyPoints(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        private String restaurantId;

        public Request(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getRestaurantId() {
            return restaurantId;
        }
    }

}
