/*
 * Supplies CancelOrderUseCase objects by pulling an OrderRepository from its provider and handing
 * it to CancelReasonsModule, which builds the use case.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class CancelOrderUseCaseFactory implements Provider<CancelOrderUseCase> {
  private final CancelReasonsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public CancelOrderUseCaseFactory(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched on every call, so whether use cases share one depends on
   * repositoryProvider; the component passes a memoized provider, so all of them share one
   * repository.
   */
  @Override
  public CancelOrderUseCase get() {
    return provideCancelOrderUseCase(module, repositoryProvider.get());
  }

  public static CancelOrderUseCaseFactory create(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new CancelOrderUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so a caller that already holds a repository can skip the provider; if the module
   * returns null, this throws NullPointerException with the given message.
   */
  public static CancelOrderUseCase provideCancelOrderUseCase(CancelReasonsModule instance,
      OrderRepository repository) {
    return Preconditions.checkNotNull(instance.provideCancelOrderUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
