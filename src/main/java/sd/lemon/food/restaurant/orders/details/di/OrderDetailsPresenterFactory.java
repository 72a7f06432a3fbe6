/*
 * Supplies an OrderDetailsPresenter by drawing one value from each of five providers (the cancel,
 * accept, complete and get-by-id use cases plus the Session) and passing them to the module's
 * provideOrderDetailsPresenter. The component wraps this factory in DoubleCheck, so get here runs
 * once per component; without that wrapper each call would build a new presenter. The use-case
 * providers are memoized there too, so repeated gets would still share use cases, while the
 * Session is fetched from AppComponent each time.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.orders.details.OrderDetailsPresenter;

public final class OrderDetailsPresenterFactory implements Provider<OrderDetailsPresenter> {
  private final OrderDetailsModule module;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private final Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider;

  private final Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  private final Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public OrderDetailsPresenterFactory(OrderDetailsModule module,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
    this.acceptOrderUseCaseProvider = acceptOrderUseCaseProvider;
    this.completeOrderUseCaseProvider = completeOrderUseCaseProvider;
    this.getOrderByIdUseCaseProvider = getOrderByIdUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Resolves all five dependencies before calling the module, so if any provider throws, no
    // presenter is built.
    return provideOrderDetailsPresenter(module, cancelOrderUseCaseProvider.get(), acceptOrderUseCaseProvider.get(), completeOrderUseCaseProvider.get(), getOrderByIdUseCaseProvider.get(), sessionProvider.get());
  }

  public static OrderDetailsPresenterFactory create(OrderDetailsModule module,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider, Provider<Session> sessionProvider) {
    return new OrderDetailsPresenterFactory(module, cancelOrderUseCaseProvider, acceptOrderUseCaseProvider, completeOrderUseCaseProvider, getOrderByIdUseCaseProvider, sessionProvider);
  }

  /**
   * Static form that takes ready objects instead of providers; get delegates to it, and a null
   * presenter becomes a NullPointerException with the message below.
   */
  public static OrderDetailsPresenter provideOrderDetailsPresenter(OrderDetailsModule instance,
      CancelOrderUseCase cancelOrderUseCase, AcceptOrderUseCase acceptOrderUseCase,
      CompleteOrderUseCase completeOrderUseCase, GetOrderByIdUseCase getOrderByIdUseCase,
      Session session) {
    return Preconditions.checkNotNull(instance.provideOrderDetailsPresenter(cancelOrderUseCase, acceptOrderUseCase, completeOrderUseCase, getOrderByIdUseCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
