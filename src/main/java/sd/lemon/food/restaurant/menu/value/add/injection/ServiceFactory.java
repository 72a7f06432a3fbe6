/*
 * Supplies the Retrofit values service: get() takes a Retrofit from its provider and has the
 * module create the service, with proxyProvideService rejecting null.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;

public final class ServiceFactory implements Provider<ValuesRetrofitService> {
  private final AddValueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(AddValueModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValuesRetrofitService get() {
    // Each call has Retrofit create a new service implementation; DaggerAddValueComponent wraps
    // this factory in DoubleCheck to reuse one.
    return proxyProvideService(module, retrofitProvider.get());
  }

  public static ServiceFactory create(AddValueModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  public static ValuesRetrofitService proxyProvideService(AddValueModule instance, Retrofit retrofit) {
    // Throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideValuesService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
