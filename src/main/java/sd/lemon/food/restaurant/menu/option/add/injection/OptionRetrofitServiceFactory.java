/*
 * Produces the OptionRetrofitService by taking a Retrofit from its provider and letting the module
 * create the service from it. A static variant accepts a ready Retrofit. A null service triggers a
 * NullPointerException with the fixed message.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;

public final class OptionRetrofitServiceFactory implements Provider<OptionRetrofitService> {
  private final AddOptionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OptionRetrofitServiceFactory(
      AddOptionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OptionRetrofitService get() {
    // A Retrofit is requested on each get, and Retrofit.create builds a new proxy each time. Calls
    // therefore yield distinct services unless this factory is wrapped in a cache, as
    // DaggerAddOptionComponent does.
    return Preconditions.checkNotNull(
        module.provideOptionRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionRetrofitServiceFactory create(
      AddOptionModule module, Provider<Retrofit> retrofitProvider) {
    return new OptionRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that already holds the Retrofit instance; the same null check
   * applies.
   */
  public static OptionRetrofitService provideOptionRetrofitService(
      AddOptionModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideOptionRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
