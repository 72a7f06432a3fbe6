/*
 * Wraps OrderDetailsModule's service method as a Provider, so the order service is built only when
 * asked for. get() pulls Retrofit from retrofitProvider and passes both to the static method,
 * which rejects a null result. The component wraps this factory in DoubleCheck, so each component
 * builds the service once.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.order.OrderRetrofitService;

/**
 * Produces OrderRetrofitService from the Retrofit instance its provider returns, fetched again on
 * every get().
 */
public final class OrderRetrofitServiceFactory implements Provider<OrderRetrofitService> {
  private final OrderDetailsModule module;

  /**
   * In the component this is a RetrofitProvider backed by AppComponent.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OrderRetrofitServiceFactory(OrderDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRetrofitService get() {
    // A null Retrofit from AppComponent surfaces here, not at construction.
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static OrderRetrofitServiceFactory create(OrderDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Delegates to the module, which calls retrofit.create for the service interface.
   */
  public static OrderRetrofitService provideOrderRetrofitService(OrderDetailsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
