/*
 * Supplies a ValueRepository by fetching the Retrofit values service and the error-body converter
 * from their providers and passing both to the module through proxyProvideRepository, which
 * rejects a null result. Nothing is cached here; each get() asks the module for a new repository.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class RepositoryFactory implements Provider<ValueRepository> {
  private final AddValueModule module;

  private final Provider<ValuesRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public RepositoryFactory(
      AddValueModule module,
      Provider<ValuesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ValueRepository get() {
    // The service is requested before the converter; in DaggerAddValueComponent the service
    // provider is cached while the converter is looked up from the AppComponent every time.
    return proxyProvideRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static RepositoryFactory create(
      AddValueModule module,
      Provider<ValuesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new RepositoryFactory(module, serviceProvider, converterProvider);
  }

  public static ValueRepository proxyProvideRepository(
      AddValueModule instance,
      ValuesRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideValueRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
