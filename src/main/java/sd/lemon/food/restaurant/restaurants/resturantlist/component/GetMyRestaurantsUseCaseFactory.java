/*
 * Provider that builds GetMyRestaurantsUseCase through MyRestaurantsModule from a repository
 * pulled on each get. It holds no instance itself; reuse comes from the DoubleCheck wrapper the
 * component puts around it.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class GetMyRestaurantsUseCaseFactory implements Provider<GetMyRestaurantsUseCase> {
  private final MyRestaurantsModule module;

  private final Provider<RestaurantRepository> repositoryProvider;

  public GetMyRestaurantsUseCaseFactory(MyRestaurantsModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMyRestaurantsUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }

  /**
   * Also callable directly with a ready repository; a null from the module throws
   * NullPointerException with the given message.
   */
  public static GetMyRestaurantsUseCase provideInstance(MyRestaurantsModule module,
      RestaurantRepository repository) {
    GetMyRestaurantsUseCase result = module.provideGetMyRestaurantsUseCase(repository);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static factory the component uses when linking providers.
   */
  public static GetMyRestaurantsUseCaseFactory create(MyRestaurantsModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    return new GetMyRestaurantsUseCaseFactory(module, repositoryProvider);
  }
}
