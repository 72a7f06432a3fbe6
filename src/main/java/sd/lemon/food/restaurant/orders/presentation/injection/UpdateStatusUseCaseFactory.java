/*
 * Supplies UpdateRestaurantStatusUseCase. It takes a RestaurantRepository from its provider,
 * passes it to OrderModule.provideUpdateUseCase and null-checks the result. In
 * OrderActivityComponent both this factory and its repository provider are cached, so this use
 * case and GetRestaurantStatus share one repository.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantStatusUseCase;

public final class UpdateStatusUseCaseFactory implements Provider<UpdateRestaurantStatusUseCase> {
  private final OrderModule module;

  private final Provider<RestaurantRepository> repositoryProvider;

  public UpdateStatusUseCaseFactory(
      OrderModule module, Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRestaurantStatusUseCase get() {
    // The repository is fetched on every get. Any caching comes from the provider passed to
    // create.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get());
  }

  public static UpdateStatusUseCaseFactory create(
      OrderModule module, Provider<RestaurantRepository> repositoryProvider) {
    return new UpdateStatusUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateRestaurantStatusUseCase proxyProvideUpdateUseCase(
      OrderModule instance, RestaurantRepository repository) {
    UpdateRestaurantStatusUseCase useCase = instance.provideUpdateUseCase(repository);
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
