package sd.lemon.food.restaurant.orders.details.f;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

/**
 * Produces OrderRepository from two inputs: the Retrofit service, and the converter that reads
 * error bodies into ApiErrorResponse. Both are fetched from their providers on every get().
 */
public final class OrderRepositoryFactory implements f.a.a<OrderRepository> {
  private final OrderDetailsModule module;

  private final f.a.a<OrderRetrofitService> orderRetrofitServiceProvider;

  private final f.a.a<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider;

  public OrderRepositoryFactory(OrderDetailsModule module,
      f.a.a<OrderRetrofitService> orderRetrofitServiceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider) {
    this.module = module;
    this.orderRetrofitServiceProvider = orderRetrofitServiceProvider;
    this.responseErrorConverterProvider = responseErrorConverterProvider;
  }

  @Override
  public OrderRepository get() {
    // Service before converter, matching the parameter order of provideOrderRepository.
    return provideOrderRepository(module, orderRetrofitServiceProvider.get(), responseErrorConverterProvider.get());
  }

  public static OrderRepositoryFactory create(OrderDetailsModule module,
      f.a.a<OrderRetrofitService> orderRetrofitServiceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> responseErrorConverterProvider) {
    return new OrderRepositoryFactory(module, orderRetrofitServiceProvider, responseErrorConverterProvider);
  }

  /**
   * Static form of the module call. The module builds an OrderApi from these two values, and a
   * null result is reported with the message below.
   */
  public static OrderRepository provideOrderRepository(OrderDetailsModule instance,
      OrderRetrofitService orderRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return e.b.b.c(instance.provideOrderRepository(orderRetrofitService, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
