/*
 * Dagger provider for UsersRepository: get pulls the Retrofit users service and the error
 * converter from their providers and hands both to the module's provideUsersRepository. create
 * builds the factory for the component. The static proxy runs the module call with a null check,
 * turning a null repository into a NullPointerException with the message below. In the component
 * this factory sits between the cached users-service provider and the use-case factory, and is
 * itself wrapped in DoubleCheck.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class UsersRepositoryFactory implements Provider {
  private final UpdateUserNotificationModule module;

  private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public UsersRepositoryFactory(UpdateUserNotificationModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  public static UsersRepositoryFactory create(UpdateUserNotificationModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new UsersRepositoryFactory(module, usersRetrofitServiceProvider, errorConverterProvider);
  }

  public static UsersRepository proxyProvideUsersRepository(UpdateUserNotificationModule instance,
      UsersRetrofitService usersRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return Preconditions.checkNotNull(instance.provideUsersRepository(usersRetrofitService, errorConverter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UsersRepository get() {
    // The error-converter provider reads the AppComponent on each call, but the DoubleCheck around
    // this factory means get runs once per component.
    return proxyProvideUsersRepository(module, usersRetrofitServiceProvider.get(), errorConverterProvider.get());
  }
}
