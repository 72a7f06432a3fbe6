package sd.lemon.food.restaurant.orders.presentation.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

/**
 * Builds the repository from the service, the error-body converter and the multipart factory. The
 * three providers are resolved in that order, each time get() runs.
 */
public final class RestaurantRepositoryFactory implements f.a.a {
  private final OrderModule module;

  private final f.a.a<RestaurantRetrofitService> serviceProvider;

  private final f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final f.a.a<RestaurantMultipartFormDataFactory> multipartFactoryProvider;

  public RestaurantRepositoryFactory(
      OrderModule module,
      f.a.a<RestaurantRetrofitService> serviceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      f.a.a<RestaurantMultipartFormDataFactory> multipartFactoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
    this.multipartFactoryProvider = multipartFactoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // Arguments follow provideRepository's order: service, converter, multipart factory.
    return proxyProvideRepository(
        module, serviceProvider.get(), converterProvider.get(), multipartFactoryProvider.get());
  }

  public static RestaurantRepositoryFactory create(
      OrderModule module,
      f.a.a<RestaurantRetrofitService> serviceProvider,
      f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      f.a.a<RestaurantMultipartFormDataFactory> multipartFactoryProvider) {
    return new RestaurantRepositoryFactory(
        module, serviceProvider, converterProvider, multipartFactoryProvider);
  }

  /**
   * Direct module call with already-built parts. A null repository fails the check below.
   */
  public static RestaurantRepository proxyProvideRepository(
      OrderModule instance,
      RestaurantRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter,
      RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    RestaurantRepository repository =
        instance.provideRepository(
            service, responseBodyConverter, multipartFormDataFactory);
    e.b.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
