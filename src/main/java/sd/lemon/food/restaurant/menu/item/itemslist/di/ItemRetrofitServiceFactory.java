/*
 * Supplies the ItemRetrofitService by reading a Retrofit instance from its provider and passing it
 * to the module, which calls Retrofit.create. The static provideItemRetrofitService holds the
 * shared null check.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;

public final class ItemRetrofitServiceFactory implements Provider<ItemRetrofitService> {
  private final CategoryItemsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ItemRetrofitServiceFactory(CategoryItemsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ItemRetrofitService get() {
    // Calling get repeatedly without a caching wrapper would run Retrofit.create on every call.
    return provideItemRetrofitService(module, retrofitProvider.get());
  }

  public static ItemRetrofitServiceFactory create(CategoryItemsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ItemRetrofitServiceFactory(module, retrofitProvider);
  }

  public static ItemRetrofitService provideItemRetrofitService(CategoryItemsModule instance,
      Retrofit foodRetrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideItemRetrofitService(foodRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
