package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

/**
 * Builds RestaurantRepository through MyRestaurantsModule from the Retrofit service, the
 * error-body converter and the multipart factory.
 */
public final class RestaurantRepositoryFactory implements f.a.a {
  private final MyRestaurantsModule module;

  private final f.a.a<RestaurantRetrofitService> retrofitServiceProvider;

  private final f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final f.a.a<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider;

  public RestaurantRepositoryFactory(MyRestaurantsModule module,
      f.a.a<RestaurantRetrofitService> retrofitServiceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      f.a.a<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.converterProvider = converterProvider;
    this.multipartFormDataFactoryProvider = multipartFormDataFactoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // All three providers are read on each get, in the same order as provideRestaurantRepository's
    // parameters.
    return provideInstance(module, retrofitServiceProvider.get(), converterProvider.get(), multipartFormDataFactoryProvider.get());
  }

  /**
   * The parameter order must stay in step with MyRestaurantsModule.provideRestaurantRepository and
   * with create below. A null result breaks the rule in the message below.
   */
  public static RestaurantRepository provideInstance(MyRestaurantsModule module,
      RestaurantRetrofitService retrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter,
      RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    RestaurantRepository result = module.provideRestaurantRepository(retrofitService, converter, multipartFormDataFactory);
    e.b.b.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static RestaurantRepositoryFactory create(MyRestaurantsModule module,
      f.a.a<RestaurantRetrofitService> retrofitServiceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      f.a.a<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider) {
    return new RestaurantRepositoryFactory(module, retrofitServiceProvider, converterProvider, multipartFormDataFactoryProvider);
  }
}
