/*
 * Provides the order repository. Each get pulls the Retrofit order service and the error-body
 * converter from their providers and passes them to the module's provide method. Nothing is
 * cached, so each get yields whatever the module returns for that call.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class OrderRepositoryFactory implements Provider<OrderRepository> {
  private final LiveOrderModule module;

  private final Provider<OrderRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public OrderRepositoryFactory(
      LiveOrderModule module,
      Provider<OrderRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public OrderRepository get() {
    return proxyProvideOrderRepository(module, serviceProvider.get(), converterProvider.get());
  }

  /**
   * The static creation method used when wiring the graph; it only stores the module and the two
   * providers.
   */
  public static OrderRepositoryFactory create(
      LiveOrderModule module,
      Provider<OrderRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new OrderRepositoryFactory(module, serviceProvider, converterProvider);
  }

  public static OrderRepository proxyProvideOrderRepository(
      LiveOrderModule instance,
      OrderRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    // A null from the module throws with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideOrderRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
