/*
 * Produces the UsersRetrofitService implementation by taking a Retrofit from its provider on each
 * get and passing it to LoginModule.provideUsersRetrofitService. Nothing is cached here, so each
 * call makes a new service unless the factory is wrapped. A null from the module ends in a
 * NullPointerException.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.user.UsersRetrofitService;

public final class UsersRetrofitServiceFactory implements Provider<UsersRetrofitService> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UsersRetrofitServiceFactory(
      LoginModule module, Provider<Retrofit> retrofitProvider) { 
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    return proxyProvideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static UsersRetrofitServiceFactory create(
      LoginModule module, Provider<Retrofit> retrofitProvider) {
    return new UsersRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Same null check as get, but with a Retrofit supplied by the caller.
   */
  public static UsersRetrofitService proxyProvideUsersRetrofitService(LoginModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUsersRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
