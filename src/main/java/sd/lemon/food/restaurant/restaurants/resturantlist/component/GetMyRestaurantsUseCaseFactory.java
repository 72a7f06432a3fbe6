package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

/**
 * Builds GetMyRestaurantsUseCase through MyRestaurantsModule, reading the repository provider on
 * every get.
 */
public final class GetMyRestaurantsUseCaseFactory implements f.a.a {
  private final MyRestaurantsModule module;

  private final f.a.a<RestaurantRepository> repositoryProvider;

  public GetMyRestaurantsUseCaseFactory(MyRestaurantsModule module,
      f.a.a<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMyRestaurantsUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can skip the provider. The module must not
   * return null, per the message below.
   */
  public static GetMyRestaurantsUseCase provideInstance(MyRestaurantsModule module,
      RestaurantRepository repository) {
    GetMyRestaurantsUseCase result = module.provideGetMyRestaurantsUseCase(repository);
    e.b.b.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static GetMyRestaurantsUseCaseFactory create(MyRestaurantsModule module,
      f.a.a<RestaurantRepository> repositoryProvider) {
    return new GetMyRestaurantsUseCaseFactory(module, repositoryProvider);
  }
}
