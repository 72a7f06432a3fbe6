/*
 * Provides RestaurantCategoryService by taking the Retrofit instance from its upstream provider
 * and having the module call retrofit.create on it. The result is an HTTP client for the category
 * endpoints declared by that interface.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.restaurantcategory.RestaurantCategoryService;

public final class RestaurantCategoryServiceFactory implements Provider<RestaurantCategoryService> {
  private final AddRestaurantModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestaurantCategoryServiceFactory(AddRestaurantModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantCategoryService get() {
    // The module calls retrofit.create on each get; nothing in this class keeps the result.
    return provideRestaurantCategoryService(module, retrofitProvider.get());
  }

  public static RestaurantCategoryServiceFactory create(AddRestaurantModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestaurantCategoryServiceFactory(module, retrofitProvider);
  }

  public static RestaurantCategoryService provideRestaurantCategoryService(
      AddRestaurantModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRestaurantCategoryService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
