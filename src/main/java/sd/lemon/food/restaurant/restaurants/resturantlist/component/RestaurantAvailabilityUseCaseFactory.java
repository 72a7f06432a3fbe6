/*
 * Provider that builds RestaurantAvailabilityUseCase through MyRestaurantsModule from a repository
 * pulled on each get. The component gives it the same cached repository provider as the listing
 * use case, so both use cases share one repository.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class RestaurantAvailabilityUseCaseFactory
    implements Provider<RestaurantAvailabilityUseCase> {
  private final MyRestaurantsModule module;

  private final Provider<RestaurantRepository> repositoryProvider;

  public RestaurantAvailabilityUseCaseFactory(MyRestaurantsModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestaurantAvailabilityUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }

  /**
   * Usable without a provider; a null from provideRestaurantAvailabilityUseCase throws
   * NullPointerException instead of being returned.
   */
  public static RestaurantAvailabilityUseCase provideInstance(MyRestaurantsModule module,
      RestaurantRepository repository) {
    RestaurantAvailabilityUseCase result = module.provideRestaurantAvailabilityUseCase(repository);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static factory the component uses when building its provider chain.
   */
  public static RestaurantAvailabilityUseCaseFactory create(MyRestaurantsModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    return new RestaurantAvailabilityUseCaseFactory(module, repositoryProvider);
  }
}
