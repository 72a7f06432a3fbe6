/*
 * Supplies an OptionRetrofitService by reading a Retrofit from its provider and letting
 * OptionsModule create the service from it. A static proxy makes the module call and rejects null.
 * In DaggerOptionsComponent the Retrofit provider asks the AppComponent each time, while this
 * factory is cached, so the lookup happens once per component.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;

public final class OptionRetrofitServiceFactory implements Provider {
  private final OptionsModule module;
  private final Provider<Retrofit> retrofitProvider;

  public OptionRetrofitServiceFactory(final OptionsModule module, final Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OptionRetrofitServiceFactory create(final OptionsModule module, final Provider<Retrofit> retrofitProvider) {
    return new OptionRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Static and instance-free; throws NullPointerException with the message if the module returns
   * null.
   */
  public static OptionRetrofitService proxyProvideOptionRetrofitService(final OptionsModule module, final Retrofit retrofit) {
    OptionRetrofitService service = module.provideOptionRetrofitService(retrofit);
    return Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionRetrofitService get() {
    // Reads the Retrofit provider on each call, so without DoubleCheck every get would create a
    // new service.
    return proxyProvideOptionRetrofitService(this.module, this.retrofitProvider.get());
  }
}
