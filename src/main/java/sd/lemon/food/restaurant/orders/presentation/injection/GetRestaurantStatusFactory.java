/*
 * Supplies GetRestaurantStatus objects. It takes a RestaurantRepository from the wrapped provider,
 * passes it to OrderModule.provideGetRestaurantStatus and rejects a null result.
 * OrderActivityComponent gets an instance through create and holds it inside a caching DoubleCheck
 * provider.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;

public final class GetRestaurantStatusFactory implements Provider<GetRestaurantStatus> {
  private final OrderModule module;

  private final Provider<RestaurantRepository> repositoryProvider;

  public GetRestaurantStatusFactory(
      OrderModule module, Provider<RestaurantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRestaurantStatus get() {
    // Each call asks repositoryProvider afresh. In OrderActivityComponent that provider is cached,
    // so the status object shares its repository with the update use case.
    return proxyProvideGetRestaurantStatus(module, repositoryProvider.get());
  }

  public static GetRestaurantStatusFactory create(
      OrderModule module, Provider<RestaurantRepository> repositoryProvider) {
    return new GetRestaurantStatusFactory(module, repositoryProvider);
  }

  public static GetRestaurantStatus proxyProvideGetRestaurantStatus(
      OrderModule instance, RestaurantRepository repository) {
    GetRestaurantStatus status = instance.provideGetRestaurantStatus(repository);
    // A null from the module throws NullPointerException with this message instead of passing into
    // the graph.
    Preconditions.checkNotNull(status, "Cannot return null from a non-@Nullable @Provides method");
    return status;
  }
}
