/*
 * Dagger provider for the Retrofit users service: get takes the Retrofit from
 * identityApiRetrofitProvider and passes it to the module, which creates the service interface
 * from it. The proxy rejects a null result with a NullPointerException carrying the message below.
 * The component wraps this factory in DoubleCheck, so the service is created once per component.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.user.UsersRetrofitService;

public final class UsersRetrofitServiceFactory implements Provider {
  private final UpdateUserNotificationModule module;

  private final Provider<Retrofit> identityApiRetrofitProvider;

  public UsersRetrofitServiceFactory(UpdateUserNotificationModule module,
      Provider<Retrofit> identityApiRetrofitProvider) {
    this.module = module;
    this.identityApiRetrofitProvider = identityApiRetrofitProvider;
  }

  public static UsersRetrofitServiceFactory create(UpdateUserNotificationModule module,
      Provider<Retrofit> identityApiRetrofitProvider) {
    return new UsersRetrofitServiceFactory(module, identityApiRetrofitProvider);
  }

  public static UsersRetrofitService proxyProvideUsersRetrofitService(
      UpdateUserNotificationModule instance, Retrofit identityApiRetrofit) {
    return Preconditions.checkNotNull(instance.provideUsersRetrofitService(identityApiRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UsersRetrofitService get() {
    return proxyProvideUsersRetrofitService(module, identityApiRetrofitProvider.get());
  }
}
