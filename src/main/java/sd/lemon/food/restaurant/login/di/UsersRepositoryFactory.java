/*
 * Builds a UsersRepository from a users Retrofit service and a converter that turns an error
 * ResponseBody into ApiErrorResponse. On each get it takes both from their providers and passes
 * them to LoginModule.provideUsersRepository. The service provider is resolved before the
 * converter provider, so if getting the service fails, the converter is never requested. A null
 * repository from the module becomes a NullPointerException.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class UsersRepositoryFactory implements Provider<UsersRepository> {
  private final LoginModule module;

  private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public UsersRepositoryFactory(
      LoginModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) { 
    this.module = module;
    this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UsersRepository get() {
    return proxyProvideUsersRepository(module, usersRetrofitServiceProvider.get(), converterProvider.get());
  }

  public static UsersRepositoryFactory create(
      LoginModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new UsersRepositoryFactory(module, usersRetrofitServiceProvider, converterProvider);
  }

  /**
   * Static entry taking ready objects, for callers that already hold both the service and the
   * converter.
   */
  public static UsersRepository proxyProvideUsersRepository(LoginModule instance,
      UsersRetrofitService usersRetrofitService, Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(instance.provideUsersRepository(usersRetrofitService, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
