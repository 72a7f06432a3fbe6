/*
 * Provides the item Retrofit service by fetching a Retrofit from the stored provider and having
 * AddItemModule create the service from it. The static proxy skips the provider step.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;

public final class ItemRetrofitServiceFactory implements Provider<ItemRetrofitService> {

  private final AddItemModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ItemRetrofitServiceFactory(
      AddItemModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ItemRetrofitService get() {
    // Each call resolves Retrofit and asks the module for a new service object; this class caches
    // nothing.
    return proxyProvideItemRetrofitService(module, retrofitProvider.get());
  }

  public static ItemRetrofitServiceFactory create(
      AddItemModule module, Provider<Retrofit> retrofitProvider) {
    return new ItemRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link AddItemModule#provideItemRetrofitService(Retrofit)}. */
  public static ItemRetrofitService proxyProvideItemRetrofitService(
      AddItemModule instance, Retrofit retrofit) {
    // A null service aborts with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideItemRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
