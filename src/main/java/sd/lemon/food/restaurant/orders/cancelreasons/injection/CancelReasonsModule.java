/*
 * Describes the object graph for the cancel-reasons screen: the Retrofit order service feeds an
 * OrderApi repository, which backs three order use cases, and those use cases, the view and the
 * session feed CancelReasonsPresenter. Every method constructs a fresh object on each call. Reuse
 * within one screen comes from the component wrapping these calls in memoizing providers.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderApi;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsPresenter;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsView;

public class CancelReasonsModule {
    /**
     * Fragment given at construction and handed out unchanged as the CancelReasonsView, so the
     * presenter built here talks back to this fragment.
     */
    private CancelReasonsFragment view;

    public CancelReasonsModule(CancelReasonsFragment view) {
        this.view = view;
    }

    @PerActivity
    public CancelOrderUseCase provideCancelOrderUseCase(OrderRepository orderRepository) {
        return new CancelOrderUseCase(orderRepository);
    }

    @PerActivity
    public CancelReasonsView provideCancelReasonsView() {
        return view;
    }

    @PerActivity
    public CancelReasonsPresenter providePresenter(CancelReasonsView view, GetCancelReasonsUseCase gcruc, CancelOrderUseCase couc, RejectOrderUseCase rouc, Session session) {
        return new CancelReasonsPresenter(view, gcruc, couc, rouc, session);
    }

    @PerActivity
    public GetCancelReasonsUseCase provideGetCancelReasonsUseCase(OrderRepository orderRepository) {
        return new GetCancelReasonsUseCase(orderRepository);
    }

    /**
     * Pairs the Retrofit service with a converter from raw ResponseBody to ApiErrorResponse;
     * OrderApi is the only OrderRepository implementation this module returns.
     */
    @PerActivity
    public OrderRepository provideOrderRepository(OrderRetrofitService retrofitService, Converter<ResponseBody, ApiErrorResponse> converter) {
        return new OrderApi(retrofitService, converter);
    }

    @PerActivity
    public OrderRetrofitService provideOrderRetrofitService(@LemonFoodApi Retrofit retrofit) {
        return retrofit.create(OrderRetrofitService.class);
    }

    @PerActivity
    public RejectOrderUseCase provideRejectOrderUseCase(OrderRepository orderRepository) {
        return new RejectOrderUseCase(orderRepository);
    }
}
