/*
 * Supplies CancelReasonsPresenter objects by gathering five dependencies from their providers and
 * passing them to CancelReasonsModule.providePresenter. These are the view, the get-cancel-reasons
 * use case, the cancel and reject use cases, and the session. Providers are stored rather than
 * objects, so nothing is built until get() runs. Whether a dependency is shared is decided by the
 * provider the component passed in.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsPresenter;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsView;

public final class CancelReasonsPresenterFactory implements Provider<CancelReasonsPresenter> {
  private final CancelReasonsModule module;

  private final Provider<CancelReasonsView> viewProvider;

  private final Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private final Provider<RejectOrderUseCase> rejectOrderUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public CancelReasonsPresenterFactory(CancelReasonsModule module,
      Provider<CancelReasonsView> viewProvider,
      Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<RejectOrderUseCase> rejectOrderUseCaseProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getCancelReasonsUseCaseProvider = getCancelReasonsUseCaseProvider;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
    this.rejectOrderUseCaseProvider = rejectOrderUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Providers are resolved left to right in constructor order; if one throws, the later ones are
   * never asked and no presenter is built.
   */
  @Override
  public CancelReasonsPresenter get() {
    return providePresenter(module, viewProvider.get(), getCancelReasonsUseCaseProvider.get(), cancelOrderUseCaseProvider.get(), rejectOrderUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Equivalent to the constructor; the component calls this when it wires its presenter provider.
   */
  public static CancelReasonsPresenterFactory create(CancelReasonsModule module,
      Provider<CancelReasonsView> viewProvider,
      Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<RejectOrderUseCase> rejectOrderUseCaseProvider, Provider<Session> sessionProvider) {
    return new CancelReasonsPresenterFactory(module, viewProvider, getCancelReasonsUseCaseProvider, cancelOrderUseCaseProvider, rejectOrderUseCaseProvider, sessionProvider);
  }

  /**
   * Static so the module call can be made with ready objects and no providers; a null presenter
   * from the module raises NullPointerException with the given message.
   */
  public static CancelReasonsPresenter providePresenter(CancelReasonsModule instance,
      CancelReasonsView view, GetCancelReasonsUseCase gcruc, CancelOrderUseCase couc,
      RejectOrderUseCase rouc, Session session) {
    return Preconditions.checkNotNull(instance.providePresenter(view, gcruc, couc, rouc, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
