/*
 * Supplies an OrderRetrofitService by taking a Retrofit instance from its provider and passing it
 * to the module's provideOrderRetrofitService, which asks Retrofit to build the service.
 * Construction goes through create, and a null from the module throws.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.order.OrderRetrofitService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRetrofitServiceFactory implements Provider<OrderRetrofitService> {
  private final OrderListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderRetrofitServiceFactory(OrderListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRetrofitService get() {
    // The module calls retrofit.create every time, so each call makes a new service unless this
    // factory is wrapped, as the component does with DoubleCheck.
    return proxyProvideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static OrderRetrofitServiceFactory create(OrderListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static OrderRetrofitService proxyProvideOrderRetrofitService(OrderListModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
