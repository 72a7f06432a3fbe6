/*
 * Supplies an AddCategoryUserCase on demand. get() pulls a CategoryRepository from its provider
 * and hands it to CategoriesModule.provideAddCategoryUseCase. A null result is rejected. The
 * static create and proxy methods let a component build this factory and make the module call with
 * values it has already resolved.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase;
import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;

public final class AddCategoryUseCaseFactory implements Provider {
  private final CategoriesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public AddCategoryUseCaseFactory(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AddCategoryUseCaseFactory create(CategoriesModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new AddCategoryUseCaseFactory(module, repositoryProvider);
  }

  public static AddCategoryUserCase proxyProvideAddCategoryUseCase(CategoriesModule instance,
      CategoryRepository repository) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive a null use case.
    return Preconditions.checkNotNull(instance.provideAddCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddCategoryUserCase get() {
    // The repository is looked up on every call. Whether it is a shared instance depends on the
    // provider passed in, which DaggerCategoriesComponent wraps in DoubleCheck.
    return proxyProvideAddCategoryUseCase(module, repositoryProvider.get());
  }
}
