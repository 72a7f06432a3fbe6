/*
 * Supplies an OrderListPresenter by drawing a GetOrdersUseCase, a GetCompletedOrdersUseCase, a
 * CompleteOrderUseCase and a Session from four providers and passing them to the module's
 * provideOrderListPresenter. The component builds it with create and wraps it in DoubleCheck, so
 * get normally runs once per component. The static proxy method lets the module be called with
 * ready-made arguments and throws if it returns null.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase;
import sd.lemon.food.restaurant.orders.list.OrderListPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListPresenterFactory implements Provider<OrderListPresenter> {
  // Providers are held rather than values, so nothing is created until get is first called.
  private final OrderListModule module;

  private final Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private final Provider<GetCompletedOrdersUseCase> getCompletedOrdersUseCaseProvider;

  private final Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public OrderListPresenterFactory(OrderListModule module,
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<GetCompletedOrdersUseCase> getCompletedOrdersUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.getOrdersUseCaseProvider = getOrdersUseCaseProvider;
    this.getCompletedOrdersUseCaseProvider = getCompletedOrdersUseCaseProvider;
    this.completeOrderUseCaseProvider = completeOrderUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Arguments are evaluated left to right, so the three use cases are obtained before the
    // session. With the component's wiring, the first use-case lookup builds the shared repository
    // and the next two reuse it.
    return proxyOrderListPresenter(module, getOrdersUseCaseProvider.get(), getCompletedOrdersUseCaseProvider.get(), completeOrderUseCaseProvider.get(), sessionProvider.get());
  }

  public static OrderListPresenterFactory create(OrderListModule module,
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<GetCompletedOrdersUseCase> getCompletedOrdersUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider, Provider<Session> sessionProvider) {
    return new OrderListPresenterFactory(module, getOrdersUseCaseProvider, getCompletedOrdersUseCaseProvider, completeOrderUseCaseProvider, sessionProvider);
  }

  public static OrderListPresenter proxyOrderListPresenter(OrderListModule instance,
      GetOrdersUseCase getOrdersUseCase,
      GetCompletedOrdersUseCase getCompletedOrdersUseCase,
      CompleteOrderUseCase completeOrderUseCase, Session session) {
    // A null from the module surfaces here as a NullPointerException with this message, rather
    // than a null presenter reaching the fragment.
    return Preconditions.checkNotNull(instance.provideOrderListPresenter(getOrdersUseCase, getCompletedOrdersUseCase, completeOrderUseCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
