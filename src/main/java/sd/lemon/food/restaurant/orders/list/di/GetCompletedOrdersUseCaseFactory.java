/*
 * Supplies a GetCompletedOrdersUseCase by fetching an OrderRepository from its provider on each
 * get and passing it to the module's provideGetCompletedOrdersUseCase. The create method builds
 * the factory for wiring, and the static proxy method can call the module without a factory; both
 * paths throw if the module returns null.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCompletedOrdersUseCaseFactory implements Provider<GetCompletedOrdersUseCase> {
  private final OrderListModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetCompletedOrdersUseCaseFactory(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetCompletedOrdersUseCase get() {
    // Nothing is cached here, so each call yields a new use case unless the caller wraps this
    // factory, as the component does with DoubleCheck.
    return proxyGetCompletedOrdersUseCase(module, orderRepositoryProvider.get());
  }

  public static GetCompletedOrdersUseCaseFactory create(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetCompletedOrdersUseCaseFactory(module, orderRepositoryProvider);
  }

  public static GetCompletedOrdersUseCase proxyGetCompletedOrdersUseCase(OrderListModule instance,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(instance.provideGetCompletedOrdersUseCase(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
