package sd.lemon.food.restaurant.orders.details.f;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.order.OrderRetrofitService;

/**
 * Produces OrderRetrofitService from the Retrofit instance its provider returns, fetched again on
 * every get().
 */
public final class OrderRetrofitServiceFactory implements f.a.a<OrderRetrofitService> {
  private final OrderDetailsModule module;

  private final f.a.a<Retrofit> retrofitProvider;

  public OrderRetrofitServiceFactory(OrderDetailsModule module,
      f.a.a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static OrderRetrofitServiceFactory create(OrderDetailsModule module,
      f.a.a<Retrofit> retrofitProvider) {
    return new OrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Delegates to the module, which calls retrofit.create for the service interface.
   */
  public static OrderRetrofitService provideOrderRetrofitService(OrderDetailsModule instance,
      Retrofit retrofit) {
    return e.b.b.c(instance.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
