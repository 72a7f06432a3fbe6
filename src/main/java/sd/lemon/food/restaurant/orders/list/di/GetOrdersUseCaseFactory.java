/*
 * Supplies a GetOrdersUseCase by taking an OrderRepository from its provider and passing it to the
 * module's provideGetOrdersUseCase. The component builds it through create, and get routes through
 * the static proxy method, which rejects a null result with a NullPointerException carrying the
 * given message.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOrdersUseCaseFactory implements Provider<GetOrdersUseCase> {
  private final OrderListModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetOrdersUseCaseFactory(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrdersUseCase get() {
    // The repository is fetched at call time, not at construction, so creating this factory builds
    // nothing by itself.
    return proxyGetOrdersUseCase(module, orderRepositoryProvider.get());
  }

  public static GetOrdersUseCaseFactory create(OrderListModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetOrdersUseCaseFactory(module, orderRepositoryProvider);
  }

  public static GetOrdersUseCase proxyGetOrdersUseCase(OrderListModule instance,
      OrderRepository orderRepository) {
    return Preconditions.checkNotNull(instance.provideGetOrdersUseCase(orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
