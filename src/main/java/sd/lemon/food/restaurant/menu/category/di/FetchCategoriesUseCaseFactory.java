/*
 * Supplies a FetchCategoriesUseCase. get() resolves a CategoryRepository and passes it to
 * CategoriesModule.provideFetchCategoriesUseCase, and a null result raises NullPointerException.
 * create and the static proxy let a component build this factory and make the module call with a
 * repository it already holds.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase;

public final class FetchCategoriesUseCaseFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public FetchCategoriesUseCaseFactory(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchCategoriesUseCaseFactory create(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new FetchCategoriesUseCaseFactory(module, repositoryProvider);
  }

  public static FetchCategoriesUseCase proxyProvideFetchCategoriesUseCase(CategoriesModule instance,
      CategoryRepository repository) {
    // Fails with NullPointerException and this message if the module returns null, rather than
    // passing null on to the presenter.
    return Preconditions.checkNotNull(instance.provideFetchCategoriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FetchCategoriesUseCase get() {
    // The repository is resolved on each call. Under DaggerCategoriesComponent this factory sits
    // inside DoubleCheck, so it runs once.
    return proxyProvideFetchCategoriesUseCase(module, repositoryProvider.get());
  }
}
