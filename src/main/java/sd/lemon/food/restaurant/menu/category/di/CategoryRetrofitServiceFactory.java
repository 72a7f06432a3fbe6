/*
 * Supplies a CategoryRetrofitService. It takes a Retrofit from its provider and hands it to
 * CategoriesModule.provideCategoryRetrofitService, which creates the service interface from it. A
 * null result is rejected with NullPointerException.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.category.CategoryRetrofitService;

public final class CategoryRetrofitServiceFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryRetrofitServiceFactory(CategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CategoryRetrofitServiceFactory create(CategoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryRetrofitServiceFactory(module, retrofitProvider);
  }

  public static CategoryRetrofitService proxyProvideCategoryRetrofitService(
      CategoriesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCategoryRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryRetrofitService get() {
    // Resolves Retrofit on every call. In DaggerCategoriesComponent that provider reads the app
    // component's food API Retrofit each time.
    return proxyProvideCategoryRetrofitService(module, retrofitProvider.get());
  }
}
