/*
 * Supplies the ValueRepository from two providers, the error-body converter and the Retrofit
 * values service. get pulls both and passes them to ValuesModule.provideValueRepository, which
 * wraps them in a ValuesApi. The component wraps this factory in DoubleCheck, so the repository
 * shared by both use cases is built once.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class ValueRepositoryFactory implements Provider {
  private final ValuesModule module;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<ValuesRetrofitService> valuesServiceProvider;

  public ValueRepositoryFactory(ValuesModule module,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ValuesRetrofitService> valuesServiceProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.valuesServiceProvider = valuesServiceProvider;
  }

  @Override
  public ValueRepository get() {
    // The converter is fetched first, then the service. Because the component memoizes the service
    // provider, only the first call here makes Retrofit create the service proxy.
    return provideValueRepository(module, converterProvider.get(), valuesServiceProvider.get());
  }

  public static ValueRepositoryFactory create(ValuesModule module,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ValuesRetrofitService> valuesServiceProvider) {
    return new ValueRepositoryFactory(module, converterProvider, valuesServiceProvider);
  }

  /**
   * Parameter order is converter then service, matching the module method; a null return throws
   * with the message.
   */
  public static ValueRepository provideValueRepository(ValuesModule instance,
      Converter<ResponseBody, ApiErrorResponse> converter, ValuesRetrofitService service) {
    return Preconditions.checkNotNull(instance.provideValueRepository(converter, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
