/*
 * Supplies an UpdateCategoryUseCase. get() resolves a CategoryRepository and passes it to
 * CategoriesModule.provideUpdateCategoryUseCase, and a null result raises NullPointerException.
 * create and the static proxy let a component build this factory and make the module call with a
 * repository it already holds.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase;

public final class UpdateCategoryUseCaseFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public UpdateCategoryUseCaseFactory(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateCategoryUseCaseFactory create(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new UpdateCategoryUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateCategoryUseCase proxyProvideUpdateCategoryUseCase(CategoriesModule instance,
      CategoryRepository repository) {
    // Stops a null update use case here with NullPointerException and this message, before it can
    // reach the presenter.
    return Preconditions.checkNotNull(instance.provideUpdateCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateCategoryUseCase get() {
    // Resolves the repository on each call. Wrapped in DoubleCheck by the component, this runs
    // only on the first request.
    return proxyProvideUpdateCategoryUseCase(module, repositoryProvider.get());
  }
}
