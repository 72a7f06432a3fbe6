/*
 * Gets the list of order cancellation reasons by handing a field-free request straight to the
 * order repository. The use case adds no logic of its own.
 */
package sd.lemon.food.restaurant.domain.order;

import rx.Observable;

import java.util.List;

import sd.lemon.food.restaurant.domain.commons.UseCase;
import sd.lemon.food.restaurant.domain.order.model.CancelReason;

public class GetCancelReasonsUseCase implements UseCase<GetCancelReasonsUseCase.Request, List<CancelReason>> {

    private OrderRepository mRepository;

    public GetCancelReasonsUseCase(OrderRepository mRepository) {
        this.mRepository = mRepository;
    }

    /**
     * Returns the repository's Observable unchanged, so threading and errors depend on that
     * repository.
     */
    @Override
    public Observable<List<CancelReason>> execute(Request request) {
        return mRepository.getCancelReasons(request);
    }

    public static class Request implements UseCase.RequestValues {

        public Request() {
        }
    }

}
