/*
 * Provides RestaurantRetrofitService by taking a Retrofit instance from its upstream provider and
 * having the module call retrofit.create. This produces the HTTP interface that RestaurantApi
 * talks to.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;

public final class RestaurantRetrofitServiceFactory implements Provider<RestaurantRetrofitService> {
  private final AddRestaurantModule module;

  /**
   * In the module this Retrofit is the one qualified with LemonFoodApi; this class does not check
   * the qualifier.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestaurantRetrofitServiceFactory(AddRestaurantModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantRetrofitService get() {
    return provideRestaurantRetrofitService(module, retrofitProvider.get());
  }

  public static RestaurantRetrofitServiceFactory create(AddRestaurantModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestaurantRetrofitServiceFactory(module, retrofitProvider);
  }

  public static RestaurantRetrofitService provideRestaurantRetrofitService(
      AddRestaurantModule instance, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRestaurantRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
