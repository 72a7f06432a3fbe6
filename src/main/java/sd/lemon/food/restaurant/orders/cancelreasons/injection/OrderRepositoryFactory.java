/*
 * Supplies OrderRepository objects by pulling an OrderRetrofitService and an error-body converter
 * from two providers and passing both to CancelReasonsModule.provideOrderRepository. Neither
 * dependency is obtained until get() runs.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class OrderRepositoryFactory implements Provider<OrderRepository> {
  private final CancelReasonsModule module;

  /**
   * In the component this is the memoized service provider, so every repository built shares one
   * Retrofit proxy.
   */
  private final Provider<OrderRetrofitService> retrofitServiceProvider;

  /**
   * In the component this provider asks AppComponent each time it is read.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public OrderRepositoryFactory(CancelReasonsModule module,
      Provider<OrderRetrofitService> retrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * The service is fetched before the converter; if fetching the service fails, the converter
   * provider is never asked.
   */
  @Override
  public OrderRepository get() {
    return provideOrderRepository(module, retrofitServiceProvider.get(), converterProvider.get());
  }

  public static OrderRepositoryFactory create(CancelReasonsModule module,
      Provider<OrderRetrofitService> retrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new OrderRepositoryFactory(module, retrofitServiceProvider, converterProvider);
  }

  /**
   * A null repository from the module raises NullPointerException with the given message.
   */
  public static OrderRepository provideOrderRepository(CancelReasonsModule instance,
      OrderRetrofitService retrofitService, Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(instance.provideOrderRepository(retrofitService, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
