/*
 * Supplies a UsersRepository by taking the Retrofit users service and the error-body converter
 * from their providers and passing both to the module's provideUsersRepository. The component
 * memoizes the result, so both use cases receive the same repository.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class UsersRepositoryFactory implements Provider<UsersRepository> {
  private final SmsVerificationModule module;

  /**
   * In the component this is memoized, so the repository wraps the single users service built for
   * this component.
   */
  private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  /**
   * Comes from the AppComponent's responseBodyConverter() and is not memoized, so it is fetched
   * each time get() runs here.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public UsersRepositoryFactory(
      SmsVerificationModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service is resolved before the converter; the service's first resolution builds it from
    // the identity Retrofit instance.
    return provideUsersRepository(
        module, usersRetrofitServiceProvider.get(), converterProvider.get());
  }

  public static UsersRepositoryFactory create(
      SmsVerificationModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new UsersRepositoryFactory(module, usersRetrofitServiceProvider, converterProvider);
  }

  public static UsersRepository provideUsersRepository(
      SmsVerificationModule instance,
      UsersRetrofitService usersRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUsersRepository(usersRetrofitService, errorConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
