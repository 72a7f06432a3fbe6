/*
 * Supplies an OptionRepository by reading a Retrofit-backed OptionRetrofitService and an
 * error-body Converter from two providers and passing them to
 * OptionsModule.provideOptionRepository. A static proxy does the module call and throws if it gets
 * null. In DaggerOptionsComponent this factory sits between the cached service provider and the
 * two cached use-case providers, and is itself cached, so get runs once per component.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;

public final class OptionRepositoryFactory implements Provider {
  private final OptionsModule module;
  private final Provider<OptionRetrofitService> serviceProvider;
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public OptionRepositoryFactory(final OptionsModule module, final Provider<OptionRetrofitService> serviceProvider, final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  public static OptionRepositoryFactory create(final OptionsModule module, final Provider<OptionRetrofitService> serviceProvider, final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new OptionRepositoryFactory(module, serviceProvider, converterProvider);
  }

  /**
   * Arguments go to the module in the order service, converter; a null repository from the module
   * throws NullPointerException with the message.
   */
  public static OptionRepository proxyProvideOptionRepository(final OptionsModule module, final OptionRetrofitService service, final Converter<ResponseBody, ApiErrorResponse> converter) {
    OptionRepository repository = module.provideOptionRepository(service, converter);
    return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionRepository get() {
    // Both providers are read on every call, service first, so the first call also triggers the
    // Retrofit lookup through the service provider.
    return proxyProvideOptionRepository(this.module, this.serviceProvider.get(), this.converterProvider.get());
  }
}
