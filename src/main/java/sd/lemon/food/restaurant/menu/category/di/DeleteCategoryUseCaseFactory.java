/*
 * Supplies a DeleteCategoryUseCase. get() resolves a CategoryRepository and passes it to
 * CategoriesModule.provideDeleteCategoryUseCase, and a null result raises NullPointerException.
 * create and the static proxy let a component build this factory and make the module call with a
 * repository it already holds.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase;

public final class DeleteCategoryUseCaseFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public DeleteCategoryUseCaseFactory(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteCategoryUseCaseFactory create(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new DeleteCategoryUseCaseFactory(module, repositoryProvider);
  }

  public static DeleteCategoryUseCase proxyProvideDeleteCategoryUseCase(CategoriesModule instance,
      CategoryRepository repository) {
    // The null check means callers can rely on receiving a non-null delete use case.
    return Preconditions.checkNotNull(instance.provideDeleteCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeleteCategoryUseCase get() {
    // Resolves the repository on every call. The component wraps this factory in DoubleCheck, so
    // that happens once per component.
    return proxyProvideDeleteCategoryUseCase(module, repositoryProvider.get());
  }
}
