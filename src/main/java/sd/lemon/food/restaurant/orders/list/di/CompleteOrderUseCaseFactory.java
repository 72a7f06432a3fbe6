/*
 * Supplies a CompleteOrderUseCase on demand by pulling an OrderRepository from its provider and
 * handing it to the module's provideCompleteOrderUseCase method. The static create method builds
 * the factory for wiring, and the static proxy method calls the module directly; both paths throw
 * rather than return a null from the module.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompleteOrderUseCaseFactory implements Provider<CompleteOrderUseCase> {
  private final OrderListModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CompleteOrderUseCaseFactory(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    // Each call asks the repository provider again, so whether the repository is shared depends on
    // that provider, which the component wraps in DoubleCheck.
    return proxyCompleteOrderUseCase(module, orderRepositoryProvider.get());
  }

  public static CompleteOrderUseCaseFactory create(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CompleteOrderUseCaseFactory(module, orderRepositoryProvider);
  }

  public static CompleteOrderUseCase proxyCompleteOrderUseCase(OrderListModule instance,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(instance.provideCompleteOrderUseCase(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
