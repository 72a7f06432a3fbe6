/*
 * Supplies an OrderRetrofitService by passing the Retrofit instance from its provider to the
 * module's provideOrderRetrofitService, and rejects a null result.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.order.OrderRetrofitService;

public final class OrderRetrofitServiceFactory implements Provider<OrderRetrofitService> {
  private final LiveOrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderRetrofitServiceFactory(
      LiveOrderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRetrofitService get() {
    // Resolves Retrofit on each call. The component's DoubleCheck wrapper is what limits this to
    // one service per component.
    return proxyProvideOrderRetrofitService(module, retrofitProvider.get());
  }

  /**
   * Stores the module and provider only; no service exists until get().
   */
  public static OrderRetrofitServiceFactory create(
      LiveOrderModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module yields null.
   */
  public static OrderRetrofitService proxyProvideOrderRetrofitService(
      LiveOrderModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideOrderRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
