/*
 * Provides the RestaurantRepository used by both the get and update restaurant use cases, built by
 * the module as a RestaurantApi. It combines three upstream values: the Retrofit restaurant
 * service, a converter from error bodies to ApiErrorResponse, and the multipart form-data factory.
 * Each get asks all three providers again and calls the module, so nothing is cached in this
 * class.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class RestaurantRepositoryFactory implements Provider<RestaurantRepository> {
  private final AddRestaurantModule module;

  private final Provider<RestaurantRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  /**
   * Supplies the form-data builder; RestaurantMultipartFormDataFactoryProvider is one Provider of
   * this type.
   */
  private final Provider<RestaurantMultipartFormDataFactory> factoryProvider;

  public RestaurantRepositoryFactory(AddRestaurantModule module,
      Provider<RestaurantRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> factoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // Values are fetched in the module's parameter order: service, converter, then form-data
    // factory.
    return provideRestaurantRepository(module, serviceProvider.get(), converterProvider.get(), factoryProvider.get());
  }

  public static RestaurantRepositoryFactory create(AddRestaurantModule module,
      Provider<RestaurantRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> factoryProvider) {
    return new RestaurantRepositoryFactory(module, serviceProvider, converterProvider, factoryProvider);
  }

  public static RestaurantRepository provideRestaurantRepository(AddRestaurantModule instance,
      RestaurantRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter,
      RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    // The module's result is checked for null before it is returned; a null throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestaurantRepository(service, converter, multipartFormDataFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
