/*
 * Supplies the RestaurantRepository. It fetches the Retrofit service, the error-body converter and
 * the multipart factory from their providers and passes them to OrderModule.provideRepository,
 * which builds a RestaurantApi. OrderActivityComponent caches the result, so the update and status
 * use cases share one repository.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class RestaurantRepositoryFactory implements Provider<RestaurantRepository> {
  private final OrderModule module;

  private final Provider<RestaurantRetrofitService> serviceProvider;

  /**
   * Converts error response bodies into ApiErrorResponse. In the component this comes uncached
   * from AppComponent.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<RestaurantMultipartFormDataFactory> multipartFactoryProvider;

  public RestaurantRepositoryFactory(
      OrderModule module,
      Provider<RestaurantRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> multipartFactoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
    this.multipartFactoryProvider = multipartFactoryProvider;
  }

  @Override
  public RestaurantRepository get() {
    // Java evaluates the arguments left to right, so the service is obtained first. Its first get
    // may create it from Retrofit, and the multipart provider may in turn build Images from the
    // Context.
    return proxyProvideRepository(
        module, serviceProvider.get(), converterProvider.get(), multipartFactoryProvider.get());
  }

  public static RestaurantRepositoryFactory create(
      OrderModule module,
      Provider<RestaurantRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<RestaurantMultipartFormDataFactory> multipartFactoryProvider) {
    return new RestaurantRepositoryFactory(
        module, serviceProvider, converterProvider, multipartFactoryProvider);
  }

  /**
   * Static entry point that takes ready values. A null repository from the module throws
   * NullPointerException with the message below instead of being returned.
   */
  public static RestaurantRepository proxyProvideRepository(
      OrderModule instance,
      RestaurantRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter,
      RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    RestaurantRepository repository =
        instance.provideRepository(
            service, responseBodyConverter, multipartFormDataFactory);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
