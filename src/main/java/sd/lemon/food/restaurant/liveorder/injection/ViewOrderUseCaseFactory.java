/*
 * Supplies a ViewOrderUseCase to dependency injection: each get() pulls an OrderRepository from
 * its provider and hands it to LiveOrderModule.provideViewOrderUseCase. create and the constructor
 * build the same factory, and the static proxy method calls the module directly when a repository
 * is already at hand.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.ViewOrderUseCase;

public final class ViewOrderUseCaseFactory implements Provider<ViewOrderUseCase> {
  private final LiveOrderModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public ViewOrderUseCaseFactory(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewOrderUseCase get() {
    // The repository lookup and the module call are repeated on every get(); any reuse depends on
    // the provider and the module.
    return proxyProvideViewOrderUseCase(module, repositoryProvider.get());
  }

  public static ViewOrderUseCaseFactory create(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    return new ViewOrderUseCaseFactory(module, repositoryProvider);
  }

  public static ViewOrderUseCase proxyProvideViewOrderUseCase(
      LiveOrderModule instance, OrderRepository repository) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideViewOrderUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
