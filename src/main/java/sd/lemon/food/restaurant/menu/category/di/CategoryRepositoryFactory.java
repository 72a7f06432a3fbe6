/*
 * Supplies a CategoryRepository by resolving an error-body converter and a CategoryRetrofitService
 * from its providers. It passes both to CategoriesModule.provideCategoryRepository and refuses a
 * null result. create builds the factory, and the static proxy method makes the module call with
 * already-resolved values.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.category.CategoryRetrofitService;
import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;

public final class CategoryRepositoryFactory implements Provider {
  private final CategoriesModule module;

  /**
   * Converts an error ResponseBody into an ApiErrorResponse. The repository receives it alongside
   * the service.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<CategoryRetrofitService> serviceProvider;

  public CategoryRepositoryFactory(CategoriesModule module,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<CategoryRetrofitService> serviceProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static CategoryRepositoryFactory create(CategoriesModule module,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<CategoryRetrofitService> serviceProvider) {
    return new CategoryRepositoryFactory(module, converterProvider, serviceProvider);
  }

  public static CategoryRepository proxyProvideCategoryRepository(CategoriesModule instance,
      Converter<ResponseBody, ApiErrorResponse> converter, CategoryRetrofitService retrofitService) {
    return Preconditions.checkNotNull(instance.provideCategoryRepository(converter, retrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryRepository get() {
    // The converter is resolved before the service. Both are fetched on every call, so whether
    // they are shared depends on the providers given.
    return proxyProvideCategoryRepository(module, converterProvider.get(), serviceProvider.get());
  }
}
