/*
 * Provides UpdateRestaurantUseCase by fetching a RestaurantRepository from its upstream provider
 * and handing it to the module, which wraps it in a new use case. The presenter receives the
 * result as its update use case.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;

public final class UpdateRestaurantUseCaseFactory implements Provider<UpdateRestaurantUseCase> {
  private final AddRestaurantModule module;

  private final Provider<RestaurantRepository> repositoryProvider;

  public UpdateRestaurantUseCaseFactory(AddRestaurantModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRestaurantUseCase get() {
    // The repository is taken on every call, so this use case shares a repository with
    // GetRestaurantUseCase only if the upstream provider returns the same one.
    return provideUpdateRestaurantUseCase(module, repositoryProvider.get());
  }

  public static UpdateRestaurantUseCaseFactory create(AddRestaurantModule module,
      Provider<RestaurantRepository> repositoryProvider) {
    return new UpdateRestaurantUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateRestaurantUseCase provideUpdateRestaurantUseCase(AddRestaurantModule instance,
      RestaurantRepository repository) {
    return Preconditions.checkNotNull(instance.provideUpdateRestaurantUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
