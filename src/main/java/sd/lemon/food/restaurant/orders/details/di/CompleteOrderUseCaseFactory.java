/*
 * Supplies a CompleteOrderUseCase by taking a repository from repositoryProvider and giving it to
 * the module's provideCompleteOrderUseCase. The component memoizes this factory with DoubleCheck,
 * so the activity gets a single instance.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class CompleteOrderUseCaseFactory implements Provider<CompleteOrderUseCase> {
  private final OrderDetailsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public CompleteOrderUseCaseFactory(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    // Pulls the repository on each call; whether it is shared is up to the provider passed in.
    return provideCompleteOrderUseCase(module, repositoryProvider.get());
  }

  public static CompleteOrderUseCaseFactory create(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new CompleteOrderUseCaseFactory(module, repositoryProvider);
  }

  public static CompleteOrderUseCase provideCompleteOrderUseCase(OrderDetailsModule instance,
      OrderRepository repository) {
    // Rejects a null result from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideCompleteOrderUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
