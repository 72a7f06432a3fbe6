/*
 * Turns the Retrofit instance from its provider into a RestaurantRetrofitService through
 * OrderModule.provideRetrofitService and rejects a null result. OrderActivityComponent wraps this
 * factory in DoubleCheck, so Retrofit.create runs once per component.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;

public final class RetrofitServiceFactory implements Provider<RestaurantRetrofitService> {
  private final OrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(OrderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantRetrofitService get() {
    // In the component retrofitProvider is uncached, so AppComponent is asked for Retrofit each
    // time this runs.
    return proxyProvideRetrofitService(module, retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(
      OrderModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static RestaurantRetrofitService proxyProvideRetrofitService(
      OrderModule instance, Retrofit retrofit) {
    RestaurantRetrofitService service = instance.provideRetrofitService(retrofit);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
