/*
 * Declares how the order-list objects are built. A Retrofit instance marked @LemonFoodApi becomes
 * an OrderRetrofitService. With an error converter, that service becomes an OrderApi that serves
 * as the OrderRepository. The repository backs three use cases, which are fed into the presenter
 * along with the Session. Every method is marked @PerActivity, and the component caches each
 * result once per component instance.
 */
package sd.lemon.food.restaurant.orders.list.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderApi;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.orders.list.OrderListPresenter;

/**
 * Holds no state, so the default instance the component builder creates behaves the same as one
 * passed in.
 */
public class OrderListModule {
    @PerActivity
    public OrderListPresenter provideOrderListPresenter(
            GetOrdersUseCase getOrdersUseCase,
            GetCompletedOrdersUseCase getCompletedOrdersUseCase,
            CompleteOrderUseCase completeOrderUseCase,
            Session session
    ) {
        return new OrderListPresenter(getOrdersUseCase, getCompletedOrdersUseCase, completeOrderUseCase, session);
    }

    @PerActivity
    public GetOrdersUseCase provideGetOrdersUseCase(OrderRepository repository) {
        return new GetOrdersUseCase(repository);
    }

    @PerActivity
    public GetCompletedOrdersUseCase provideGetCompletedOrdersUseCase(OrderRepository repository) {
        return new GetCompletedOrdersUseCase(repository);
    }

    @PerActivity
    public CompleteOrderUseCase provideCompleteOrderUseCase(OrderRepository repository) {
        return new CompleteOrderUseCase(repository);
    }

    @PerActivity
    public OrderRepository provideOrderRepository(
            OrderRetrofitService orderService,
            Converter<ResponseBody, ApiErrorResponse> errorConverter
    ) {
        // The repository handed out is the OrderApi implementation; changing it here changes what
        // all three use cases talk to.
        return new OrderApi(orderService, errorConverter);
    }

    @PerActivity
    public OrderRetrofitService provideOrderRetrofitService(@LemonFoodApi Retrofit retrofit) {
        // Retrofit builds an implementation of the OrderRetrofitService interface from its
        // annotations, using this Retrofit's base URL and converters.
        return retrofit.create(OrderRetrofitService.class);
    }
}
