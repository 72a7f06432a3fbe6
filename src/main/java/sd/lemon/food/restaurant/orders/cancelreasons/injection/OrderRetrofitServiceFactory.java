/*
 * Supplies OrderRetrofitService proxies by reading a Retrofit instance from its provider and
 * handing it to CancelReasonsModule, which calls Retrofit.create.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.order.OrderRetrofitService;

public final class OrderRetrofitServiceFactory implements Provider<OrderRetrofitService> {
  private final CancelReasonsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderRetrofitServiceFactory(CancelReasonsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call creates a new proxy; the component wraps this factory in DoubleCheck, so one proxy
   * serves the whole component.
   */
  @Override
  public OrderRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static OrderRetrofitServiceFactory create(CancelReasonsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static OrderRetrofitService provideOrderRetrofitService(CancelReasonsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
