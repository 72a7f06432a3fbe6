/*
 * Recipes for the order details graph: a Retrofit tagged @LemonFoodApi yields an
 * OrderRetrofitService, which together with the error converter yields an OrderApi as the
 * OrderRepository. Four use cases each wrap that repository, and the presenter takes all four plus
 * the Session. The methods only construct objects; @PerActivity marks the scope, and
 * DaggerOrderDetailsComponent keeps each result per component.
 */
package sd.lemon.food.restaurant.orders.details.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderApi;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.orders.details.OrderDetailsPresenter;

/**
 * Holds no fields, so the default instance the builder creates when none is supplied behaves the
 * same as any other.
 */
public class OrderDetailsModule {

    @PerActivity
    public OrderRetrofitService provideOrderRetrofitService(@LemonFoodApi Retrofit retrofit) {
        // retrofit.create builds an implementation of the service interface; the base URL and
        // client come from the injected Retrofit.
        return retrofit.create(OrderRetrofitService.class);
    }

    @PerActivity
    public OrderRepository provideOrderRepository(OrderRetrofitService orderRetrofitService,
                                                  Converter<ResponseBody, ApiErrorResponse> converter) {
        // Passes the converter, which maps a ResponseBody to an ApiErrorResponse, to OrderApi
        // alongside the service.
        return new OrderApi(orderRetrofitService, converter);
    }

    @PerActivity
    public CancelOrderUseCase provideCancelOrderUseCase(OrderRepository repository) {
        return new CancelOrderUseCase(repository);
    }

    @PerActivity
    public AcceptOrderUseCase provideAcceptOrderUseCase(OrderRepository repository) {
        return new AcceptOrderUseCase(repository);
    }

    @PerActivity
    public CompleteOrderUseCase provideCompleteOrderUseCase(OrderRepository repository) {
        return new CompleteOrderUseCase(repository);
    }

    @PerActivity
    public GetOrderByIdUseCase provideGetOrderByIdUseCase(OrderRepository repository) {
        return new GetOrderByIdUseCase(repository);
    }

    /**
     * Argument order must match OrderDetailsPresenter's constructor: cancel, accept, complete,
     * get-by-id, then session.
     */
    @PerActivity
    public OrderDetailsPresenter provideOrderDetailsPresenter(CancelOrderUseCase cancelOrderUseCase,
                                                              AcceptOrderUseCase acceptOrderUseCase,
                                                              CompleteOrderUseCase completeOrderUseCase,
                                                              GetOrderByIdUseCase getOrderByIdUseCase,
                                                              Session session) {
        return new OrderDetailsPresenter(cancelOrderUseCase, acceptOrderUseCase,
                completeOrderUseCase, getOrderByIdUseCase, session);
    }
}
