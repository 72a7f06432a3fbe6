/*
 * Supplies the Retrofit users service by taking a Retrofit instance from its provider and passing
 * it to the module's provideUsersRetrofitService. The component memoizes it, so one service proxy
 * is created per component.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.user.UsersRetrofitService;

public final class UsersRetrofitServiceFactory implements Provider<UsersRetrofitService> {
  private final SmsVerificationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UsersRetrofitServiceFactory(
      SmsVerificationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    // Each call fetches Retrofit again from the AppComponent adapter; memoization in the component
    // keeps this to one call.
    return provideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static UsersRetrofitServiceFactory create(
      SmsVerificationModule module, Provider<Retrofit> retrofitProvider) {
    return new UsersRetrofitServiceFactory(module, retrofitProvider);
  }

  public static UsersRetrofitService provideUsersRetrofitService(
      SmsVerificationModule instance, Retrofit retrofit) {
    // A null service from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
