/*
 * Supplies a CategoryPresenter by resolving six dependencies from separate providers and passing
 * them to CategoriesModule.providePresenter. get() resolves the fetch, add, update, delete and
 * sort use cases and then the session, in that order, and rejects a null presenter. The static
 * create builds the factory from the providers. The static proxy method makes the module call with
 * values that are already resolved.
 */
package sd.lemon.food.restaurant.menu.category.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase;
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase;
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase;
import sd.lemon.food.restaurant.menu.category.CategoryPresenter;

public final class CategoriesPresenterFactory implements Provider {
  private final CategoriesModule module;

  /**
   * There is one provider per presenter dependency. They are stored unresolved, so nothing is
   * built until get() runs.
   */
  private final Provider<FetchCategoriesUseCase> fetchProvider;

  private final Provider<AddCategoryUserCase> addProvider;

  private final Provider<UpdateCategoryUseCase> updateProvider;

  private final Provider<DeleteCategoryUseCase> deleteProvider;

  private final Provider<SortCategoriesUseCase> sortProvider;

  private final Provider<Session> sessionProvider;

  public CategoriesPresenterFactory(CategoriesModule module,
      Provider<FetchCategoriesUseCase> fetchProvider, Provider<AddCategoryUserCase> addProvider,
      Provider<UpdateCategoryUseCase> updateProvider,
      Provider<DeleteCategoryUseCase> deleteProvider, Provider<SortCategoriesUseCase> sortProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.fetchProvider = fetchProvider;
    this.addProvider = addProvider;
    this.updateProvider = updateProvider;
    this.deleteProvider = deleteProvider;
    this.sortProvider = sortProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CategoriesPresenterFactory create(CategoriesModule module,
      Provider<FetchCategoriesUseCase> fetchProvider, Provider<AddCategoryUserCase> addProvider,
      Provider<UpdateCategoryUseCase> updateProvider,
      Provider<DeleteCategoryUseCase> deleteProvider, Provider<SortCategoriesUseCase> sortProvider,
      Provider<Session> sessionProvider) {
    return new CategoriesPresenterFactory(module, fetchProvider, addProvider, updateProvider, deleteProvider, sortProvider, sessionProvider);
  }

  public static CategoryPresenter proxyProvidePresenter(CategoriesModule instance,
      FetchCategoriesUseCase fetchCategoriesUseCase, AddCategoryUserCase addCategoryUseCase,
      UpdateCategoryUseCase updateCategoryUseCase, DeleteCategoryUseCase deleteUseCase,
      SortCategoriesUseCase sortCategoriesUseCase, Session session) {
    // A null from the module method ends in a NullPointerException carrying this message, not in a
    // null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(fetchCategoriesUseCase, addCategoryUseCase, updateCategoryUseCase, deleteUseCase, sortCategoriesUseCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryPresenter get() {
    // Each call resolves all six providers before building. When those providers are
    // DoubleCheck-wrapped, as in DaggerCategoriesComponent, the use cases are shared. This factory
    // itself still builds a new presenter on each call unless it is wrapped as well.
    return proxyProvidePresenter(module, fetchProvider.get(), addProvider.get(), updateProvider.get(), deleteProvider.get(), sortProvider.get(), sessionProvider.get());
  }
}
