/*
 * Supplies RejectOrderUseCase objects by taking an OrderRepository from its provider and passing
 * it to CancelReasonsModule, null-checking the result.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;

public final class RejectOrderUseCaseFactory implements Provider<RejectOrderUseCase> {
  private final CancelReasonsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public RejectOrderUseCaseFactory(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A repository is requested on each call; because the component's repository provider is
   * memoized, this use case shares its repository with the cancel and get-reasons use cases.
   */
  @Override
  public RejectOrderUseCase get() {
    return provideRejectOrderUseCase(module, repositoryProvider.get());
  }

  public static RejectOrderUseCaseFactory create(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new RejectOrderUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so a ready repository can be used without a provider; a null use case from the module
   * raises NullPointerException with the given message.
   */
  public static RejectOrderUseCase provideRejectOrderUseCase(CancelReasonsModule instance,
      OrderRepository repository) {
    return Preconditions.checkNotNull(instance.provideRejectOrderUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
