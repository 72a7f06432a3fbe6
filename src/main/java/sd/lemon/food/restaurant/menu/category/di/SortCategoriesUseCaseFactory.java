/*
 * Supplies a SortCategoriesUseCase. get() resolves a CategoryRepository and passes it to
 * CategoriesModule.provideSortCategoriesUseCase, and a null result raises NullPointerException.
 * create and the static proxy let a component build this factory and make the module call with a
 * repository it already holds.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase;

public final class SortCategoriesUseCaseFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public SortCategoriesUseCaseFactory(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SortCategoriesUseCaseFactory create(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new SortCategoriesUseCaseFactory(module, repositoryProvider);
  }

  public static SortCategoriesUseCase proxyProvideSortCategoriesUseCase(CategoriesModule instance,
      CategoryRepository repository) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSortCategoriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SortCategoriesUseCase get() {
    // The repository is fetched on every call. The component's DoubleCheck wrapper limits that to
    // the first request.
    return proxyProvideSortCategoriesUseCase(module, repositoryProvider.get());
  }
}
