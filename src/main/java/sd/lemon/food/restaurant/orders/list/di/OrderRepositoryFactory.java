/*
 * Supplies an OrderRepository by taking an OrderRetrofitService and a converter for
 * ApiErrorResponse bodies from their providers and passing both to the module's
 * provideOrderRepository. The component wraps it in DoubleCheck so the three use-case factories
 * share its single result. The static proxy method calls the module directly and throws if it
 * returns null.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRepositoryFactory implements Provider<OrderRepository> {
  private final OrderListModule module;

  private final Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  // Comes from the AppComponent through an adapter provider that calls responseBodyConverter again
  // on each get.
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public OrderRepositoryFactory(OrderListModule module,
      Provider<OrderRetrofitService> orderRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.orderRetrofitServiceProvider = orderRetrofitServiceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public OrderRepository get() {
    // The service is fetched before the converter; with the component's wiring, the first call
    // here also triggers creation of the OrderRetrofitService from Retrofit.
    return proxyProvideOrderRepository(module, orderRetrofitServiceProvider.get(), errorConverterProvider.get());
  }

  public static OrderRepositoryFactory create(OrderListModule module,
      Provider<OrderRetrofitService> orderRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new OrderRepositoryFactory(module, orderRetrofitServiceProvider, errorConverterProvider);
  }

  public static OrderRepository proxyProvideOrderRepository(OrderListModule instance,
      OrderRetrofitService orderService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return Preconditions.checkNotNull(instance.provideOrderRepository(orderService, errorConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
