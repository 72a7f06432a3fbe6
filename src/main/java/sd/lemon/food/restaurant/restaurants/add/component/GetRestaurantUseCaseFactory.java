/*
 * Provides GetRestaurantUseCase by fetching a RestaurantRepository from its upstream provider and
 * passing it to the module, which wraps it in a new use case.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class GetRestaurantUseCaseFactory implements Provider<GetRestaurantUseCase> {
  private final AddRestaurantModule module;

  /**
   * Upstream source of the repository; RestaurantRepositoryFactory is one Provider of this type.
   */
  private final Provider<RestaurantRepository> repositoryProvider;

  public GetRestaurantUseCaseFactory(AddRestaurantModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRestaurantUseCase get() {
    // The repository is requested on every call, so no use case is cached here.
    return provideGetRestaurantUseCase(module, repositoryProvider.get());
  }

  public static GetRestaurantUseCaseFactory create(AddRestaurantModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    return new GetRestaurantUseCaseFactory(module, repositoryProvider);
  }

  public static GetRestaurantUseCase provideGetRestaurantUseCase(AddRestaurantModule instance,
      RestaurantRepository restaurantRepository) {
    return Preconditions.checkNotNull(instance.provideGetRestaurantUseCase(restaurantRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
