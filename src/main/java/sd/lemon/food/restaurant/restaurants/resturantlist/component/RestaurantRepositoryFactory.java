/*
 * Provider that builds the RestaurantRepository through MyRestaurantsModule from three
 * dependencies: the Retrofit service, the error-body converter and the multipart form data
 * factory. Each get pulls all three from their providers and hands them to
 * provideRestaurantRepository. No result is stored here, so reuse comes from the DoubleCheck
 * wrapper the component puts around it.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class RestaurantRepositoryFactory implements Provider<RestaurantRepository> {
  private final MyRestaurantsModule module;

  /**
   * The three providers are stored as given and not called until get, so creating this object
   * builds none of the service, converter or factory.
   */
  private final Provider<RestaurantRetrofitService> retrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider;

  public RestaurantRepositoryFactory(MyRestaurantsModule module,
      Provider<RestaurantRetrofitService> retrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.converterProvider = converterProvider;
    this.multipartFormDataFactoryProvider = multipartFormDataFactoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // Pulls in the same order as provideInstance's parameters. In the component the converter
    // comes from the AppComponent and the service from the module's cached provider.
    return provideInstance(module, retrofitServiceProvider.get(), converterProvider.get(), multipartFormDataFactoryProvider.get());
  }

  /**
   * A null repository from the module throws NullPointerException with the given message.
   */
  public static RestaurantRepository provideInstance(MyRestaurantsModule module,
      RestaurantRetrofitService retrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter,
      RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    RestaurantRepository result = module.provideRestaurantRepository(retrofitService, converter, multipartFormDataFactory);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static RestaurantRepositoryFactory create(MyRestaurantsModule module,
      Provider<RestaurantRetrofitService> retrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider) {
    return new RestaurantRepositoryFactory(module, retrofitServiceProvider, converterProvider, multipartFormDataFactoryProvider);
  }
}
