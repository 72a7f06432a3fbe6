/*
 * Supplies an OrderRepository by taking an OrderRetrofitService and a
 * ResponseBody-to-ApiErrorResponse converter from its two providers and passing them to the
 * module's provideOrderRepository, which returns an OrderApi. In the component the service
 * provider is memoized and the converter provider is a plain bridge to AppComponent. This factory
 * itself is wrapped in DoubleCheck, so the converter is fetched and the repository built once per
 * component.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class OrderRepositoryFactory implements Provider<OrderRepository> {
  private final OrderDetailsModule module;

  private final Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  /**
   * Named for error responses; the module's parameter calls the same converter simply converter.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider;

  public OrderRepositoryFactory(OrderDetailsModule module,
      Provider<OrderRetrofitService> orderRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider) {
    this.module = module;
    this.orderRetrofitServiceProvider = orderRetrofitServiceProvider;
    this.responseErrorConverterProvider = responseErrorConverterProvider;
  }

  @Override
  public OrderRepository get() {
    // The service is resolved before the converter; if either provider throws, no repository is
    // created.
    return provideOrderRepository(module, orderRetrofitServiceProvider.get(), responseErrorConverterProvider.get());
  }

  public static OrderRepositoryFactory create(OrderDetailsModule module,
      Provider<OrderRetrofitService> orderRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider) {
    return new OrderRepositoryFactory(module, orderRetrofitServiceProvider, responseErrorConverterProvider);
  }

  public static OrderRepository provideOrderRepository(OrderDetailsModule instance,
      OrderRetrofitService orderRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(instance.provideOrderRepository(orderRetrofitService, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
