/*
 * Supplies a LiveOrderPresenter by taking one value from each of seven providers and passing them,
 * with the module, to provideLiveOrderPresenter; a null result is rejected. The static create and
 * proxy methods let callers build the factory or call the module method directly, both with the
 * argument order of the presenter constructor.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.domain.order.ViewOrderUseCase;
import sd.lemon.food.restaurant.liveorder.LiveOrderPresenter;

public final class LiveOrderPresenterFactory implements Provider<LiveOrderPresenter> {
  private final LiveOrderModule module;

  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider;

  private final Provider<RejectOrderUseCase> rejectOrderUseCaseProvider;

  private final Provider<ViewOrderUseCase> viewOrderUseCaseProvider;

  private final Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * These are two Scheduler providers of the same type. Swapping them would exchange the observe
   * and subscribe schedulers in the presenter without any error.
   */
  private final Provider<Scheduler> observeOnProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  public LiveOrderPresenterFactory(
      LiveOrderModule module,
      Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<RejectOrderUseCase> rejectOrderUseCaseProvider,
      Provider<ViewOrderUseCase> viewOrderUseCaseProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.acceptOrderUseCaseProvider = acceptOrderUseCaseProvider;
    this.rejectOrderUseCaseProvider = rejectOrderUseCaseProvider;
    this.viewOrderUseCaseProvider = viewOrderUseCaseProvider;
    this.getOrderByIdUseCaseProvider = getOrderByIdUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.observeOnProvider = observeOnProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  /**
   * Calls every provider once per get(), in parameter order. The use cases come back shared only
   * because DaggerLiveOrderComponent wraps their providers in DoubleCheck.
   */
  @Override
  public LiveOrderPresenter get() {
    return proxyProvideLiveOrderPresenter(
        module,
        acceptOrderUseCaseProvider.get(),
        rejectOrderUseCaseProvider.get(),
        viewOrderUseCaseProvider.get(),
        getOrderByIdUseCaseProvider.get(),
        sessionProvider.get(),
        observeOnProvider.get(),
        subscribeOnProvider.get());
  }

  /**
   * Only stores the providers; no presenter is made until get().
   */
  public static LiveOrderPresenterFactory create(
      LiveOrderModule module,
      Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<RejectOrderUseCase> rejectOrderUseCaseProvider,
      Provider<ViewOrderUseCase> viewOrderUseCaseProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    return new LiveOrderPresenterFactory(
        module,
        acceptOrderUseCaseProvider,
        rejectOrderUseCaseProvider,
        viewOrderUseCaseProvider,
        getOrderByIdUseCaseProvider,
        sessionProvider,
        observeOnProvider,
        subscribeOnProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; otherwise it
   * returns that presenter unchanged.
   */
  public static LiveOrderPresenter proxyProvideLiveOrderPresenter(
      LiveOrderModule instance,
      AcceptOrderUseCase acceptOrderUseCase,
      RejectOrderUseCase rejectOrderUseCase,
      ViewOrderUseCase viewOrderUseCase,
      GetOrderByIdUseCase getOrderByIdUseCase,
      Session session,
      Scheduler observeScheduler,
      Scheduler subscribeScheduler) {
    return Preconditions.checkNotNull(
        instance.provideLiveOrderPresenter(
            acceptOrderUseCase,
            rejectOrderUseCase,
            viewOrderUseCase,
            getOrderByIdUseCase,
            session,
            observeScheduler,
            subscribeScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
