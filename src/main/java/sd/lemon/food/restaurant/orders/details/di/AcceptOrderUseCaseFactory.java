/*
 * Supplies an AcceptOrderUseCase by pulling a repository from repositoryProvider and passing it to
 * the module's provideAcceptOrderUseCase. The component wraps this factory in DoubleCheck, so the
 * activity graph holds one instance.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class AcceptOrderUseCaseFactory implements Provider<AcceptOrderUseCase> {
  private final OrderDetailsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public AcceptOrderUseCaseFactory(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptOrderUseCase get() {
    // Asks repositoryProvider again on each call; any sharing of the repository comes from the
    // provider passed in.
    return provideAcceptOrderUseCase(module, repositoryProvider.get());
  }

  public static AcceptOrderUseCaseFactory create(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new AcceptOrderUseCaseFactory(module, repositoryProvider);
  }

  public static AcceptOrderUseCase provideAcceptOrderUseCase(OrderDetailsModule instance, OrderRepository repository) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAcceptOrderUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
