/*
 * Provides GetCategoriesUseCase by taking a CategoriesDataSource from its upstream provider and
 * handing it to the module, which wraps it in a new use case on each call.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.category.CategoriesDataSource;
import sd.lemon.food.restaurant.category.GetCategoriesUseCase;

public final class CategoryUseCaseFactory implements Provider<GetCategoriesUseCase> {
  private final AddRestaurantModule module;

  private final Provider<CategoriesDataSource> repositoryProvider;

  public CategoryUseCaseFactory(AddRestaurantModule module, Provider<CategoriesDataSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // The repository provider is asked on every get, so a fresh use case is built each time around
    // whatever data source that provider returns.
    return provideCategoryUseCase(module, repositoryProvider.get());
  }

  public static CategoryUseCaseFactory create(AddRestaurantModule module, Provider<CategoriesDataSource> repositoryProvider) {
    return new CategoryUseCaseFactory(module, repositoryProvider);
  }

  public static GetCategoriesUseCase provideCategoryUseCase(AddRestaurantModule instance, CategoriesDataSource repository) {
    return Preconditions.checkNotNull(instance.provideCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
