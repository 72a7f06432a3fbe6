/*
 * Creates the OptionRepository by resolving the option service and the error-body converter from
 * their providers and passing both to the module. The instance form defers resolution to each get
 * call, and the static form accepts values that are already resolved. A null repository from the
 * module is rejected with a NullPointerException.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;

public final class OptionRepositoryFactory implements Provider<OptionRepository> {
  private final AddOptionModule module;

  private final Provider<OptionRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public OptionRepositoryFactory(
      AddOptionModule module,
      Provider<OptionRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public OptionRepository get() {
    // The service is resolved before the converter. If only the service provider caches, repeated
    // calls reuse one service while a converter is fetched afresh each time.
    return Preconditions.checkNotNull(
        module.provideOptionRepository(serviceProvider.get(), converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and both providers; nothing is resolved until get.
   */
  public static OptionRepositoryFactory create(
      AddOptionModule module,
      Provider<OptionRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new OptionRepositoryFactory(module, serviceProvider, converterProvider);
  }

  /**
   * Static path with no providers: the caller supplies the service and converter, and the same
   * null check guards the result.
   */
  public static OptionRepository provideOptionRepository(
      AddOptionModule instance,
      OptionRetrofitService optionRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(
        instance.provideOptionRepository(optionRetrofitService, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
