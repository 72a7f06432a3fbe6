/*
 * Supplies BalanceRepository instances by resolving the service and the error converter from their
 * providers and passing both to MyPointsModule.provideBalanceRepository. Each get resolves both
 * dependencies anew, and the module builds a new BalanceApi each time, so reuse depends on the
 * DoubleCheck wrapper the component places around this factory. The static create and provide
 * methods serve callers that need a factory or already hold the dependencies.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.domain.balance.BalanceRepository;

@SuppressWarnings("unchecked")
public final class MyPointsBalanceRepositoryFactory implements Provider<BalanceRepository> {
  private final MyPointsModule module;

  private final Provider<BalanceRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public MyPointsBalanceRepositoryFactory(
      MyPointsModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  public static MyPointsBalanceRepositoryFactory create(
      MyPointsModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new MyPointsBalanceRepositoryFactory(module, serviceProvider, converterProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so consumers never receive a null
   * repository.
   */
  public static BalanceRepository provideBalanceRepository(
      MyPointsModule module,
      BalanceRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return
        Preconditions.checkNotNull(
            module.provideBalanceRepository(service, converter),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The service provider is called before the converter provider; under the component's wiring the
   * first call also makes the cached service read Retrofit from the app component.
   */
  @Override
  public BalanceRepository get() {
    return provideBalanceRepository(module, serviceProvider.get(), converterProvider.get());
  }

}
