/*
 * Builds the live-order object graph. Retrofit yields an OrderRetrofitService, which together with
 * an error-body converter forms the OrderApi repository. That repository backs the four order use
 * cases, which, with the session and two schedulers, build the presenter. Each method only
 * constructs objects; sharing within one component comes from the component's caching providers.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.ObserveOn;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.application.di.SubscribeOn;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderApi;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.domain.order.ViewOrderUseCase;
import sd.lemon.food.restaurant.liveorder.LiveOrderPresenter;

public class LiveOrderModule {
    @PerActivity
    public LiveOrderPresenter provideLiveOrderPresenter(AcceptOrderUseCase acceptOrderUseCase,
                                                        RejectOrderUseCase rejectOrderUseCase,
                                                        ViewOrderUseCase viewOrderUseCase,
                                                        GetOrderByIdUseCase getOrderByIdUseCase,
                                                        Session session,
                                                        @ObserveOn Scheduler observeScheduler,
                                                        @SubscribeOn Scheduler subscribeScheduler) {
        return new LiveOrderPresenter(acceptOrderUseCase, rejectOrderUseCase, viewOrderUseCase,
                getOrderByIdUseCase, session, observeScheduler, subscribeScheduler);
    }

    /**
     * Each use case wraps the given repository; within one component, all four receive the same
     * repository instance.
     */
    @PerActivity
    public AcceptOrderUseCase provideAcceptOrderUseCase(OrderRepository repository) {
        return new AcceptOrderUseCase(repository);
    }

    @PerActivity
    public ViewOrderUseCase provideViewOrderUseCase(OrderRepository repository) {
        return new ViewOrderUseCase(repository);
    }

    @PerActivity
    public RejectOrderUseCase provideRejectOrderUseCase(OrderRepository repository) {
        return new RejectOrderUseCase(repository);
    }

    @PerActivity
    public GetOrderByIdUseCase provideGetOrderByIdUseCase(OrderRepository repository) {
        return new GetOrderByIdUseCase(repository);
    }

    @PerActivity
    public OrderRetrofitService provideOrderRetrofitService(@LemonFoodApi Retrofit retrofit) {
        return retrofit.create(OrderRetrofitService.class);
    }

    /**
     * The converter goes to OrderApi together with the service and is typed to turn response
     * bodies into ApiErrorResponse values.
     */
    @PerActivity
    public OrderRepository provideOrderRepository(OrderRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
        return new OrderApi(service, converter);
    }
}
