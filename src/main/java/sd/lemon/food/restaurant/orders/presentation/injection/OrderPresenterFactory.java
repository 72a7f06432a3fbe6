/*
 * Produces the OrderPresenter. It draws the update use case, the status query and the Session from
 * three providers and passes them, in that order, to OrderModule.providePresenter, then
 * null-checks the result. OrderActivityComponent caches this factory behind DoubleCheck, so get
 * runs once per component, on the first injection of OrderActivity.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantStatusUseCase;
import sd.lemon.food.restaurant.orders.presentation.OrderPresenter;

public final class OrderPresenterFactory implements Provider<OrderPresenter> {
  private final OrderModule module;

  private final Provider<UpdateRestaurantStatusUseCase> updateUseCaseProvider;

  private final Provider<GetRestaurantStatus> statusProvider;

  private final Provider<Session> sessionProvider;

  public OrderPresenterFactory(
      OrderModule module,
      Provider<UpdateRestaurantStatusUseCase> updateUseCaseProvider,
      Provider<GetRestaurantStatus> statusProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.statusProvider = statusProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each get reads all three providers. In the component the two use-case providers are cached,
    // while sessionProvider asks AppComponent every time.
    return proxyProvidePresenter(module, updateUseCaseProvider.get(), statusProvider.get(), sessionProvider.get());
  }

  public static OrderPresenterFactory create(
      OrderModule module,
      Provider<UpdateRestaurantStatusUseCase> updateUseCaseProvider,
      Provider<GetRestaurantStatus> statusProvider,
      Provider<Session> sessionProvider) {
    return new OrderPresenterFactory(module, updateUseCaseProvider, statusProvider, sessionProvider);
  }

  /**
   * Static, so code that holds a module and ready values can build a presenter without a factory
   * instance. The same null check applies.
   */
  public static OrderPresenter proxyProvidePresenter(
      OrderModule instance,
      UpdateRestaurantStatusUseCase updateRestaurantStatusUseCase,
      GetRestaurantStatus getRestaurantStatus,
      Session session) {
    OrderPresenter presenter =
        instance.providePresenter(
            updateRestaurantStatusUseCase, getRestaurantStatus, session);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
