/*
 * Provides the CategoriesDataSource used to load categories. The module builds it as a
 * RestaurantCategoryApi from a Retrofit category service and a converter that turns error response
 * bodies into ApiErrorResponse. Both inputs come from upstream providers that are asked again on
 * every get.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.category.CategoriesDataSource;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurantcategory.RestaurantCategoryService;

public final class RestaurantCategoryRepositoryFactory implements Provider<CategoriesDataSource> {
  private final AddRestaurantModule module;

  /**
   * RestaurantCategoryServiceFactory is one Provider of this type.
   */
  private final Provider<RestaurantCategoryService> serviceProvider;

  /**
   * Converter that decodes a ResponseBody into ApiErrorResponse, passed unchanged to the API
   * class.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public RestaurantCategoryRepositoryFactory(AddRestaurantModule module,
      Provider<RestaurantCategoryService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public CategoriesDataSource get() {
    // The service is fetched before the converter, matching the module's parameter order.
    return provideRestaurantCategoryRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static RestaurantCategoryRepositoryFactory create(AddRestaurantModule module,
      Provider<RestaurantCategoryService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new RestaurantCategoryRepositoryFactory(module, serviceProvider, converterProvider);
  }

  public static CategoriesDataSource provideRestaurantCategoryRepository(AddRestaurantModule instance,
      RestaurantCategoryService restaurantCategoryService,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    // Returns the interface type, so callers see only CategoriesDataSource and not
    // RestaurantCategoryApi.
    return Preconditions.checkNotNull(instance.provideRestaurantCategoryRepository(restaurantCategoryService, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
