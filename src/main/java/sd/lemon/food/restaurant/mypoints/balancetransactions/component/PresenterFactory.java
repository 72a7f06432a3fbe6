/*
 * Provider for the presenter that resolves the view, use case and session from their own providers
 * on each get, then passes them to the module's providePresenter. The static proxy checks the
 * result with Dagger's Preconditions, so a null from the module fails with a NullPointerException
 * carrying the quoted message.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsPresenter;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsView;

public final class PresenterFactory implements Provider<BalanceTransactionsPresenter> {
  private final BalanceTransactionsModule module;

  private final Provider<BalanceTransactionsView> viewProvider;

  private final Provider<GetBalanceTransactionsListUseCase> useCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Stores the module and the three providers without resolving them, so nothing is built until
   * get.
   */
  public PresenterFactory(BalanceTransactionsModule module, Provider<BalanceTransactionsView> viewProvider, Provider<GetBalanceTransactionsListUseCase> useCaseProvider, Provider<Session> sessionProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BalanceTransactionsPresenter get() {  
    // The providers are asked in argument order on every call, and providePresenter constructs a
    // new presenter each time, so two get calls yield two presenters.
    return proxyProvidePresenter(module, viewProvider.get(), useCaseProvider.get(), sessionProvider.get());
  }

  public static PresenterFactory create(BalanceTransactionsModule module, Provider<BalanceTransactionsView> viewProvider, Provider<GetBalanceTransactionsListUseCase> useCaseProvider, Provider<Session> sessionProvider) {  
    return new PresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#providePresenter(BalanceTransactionsView, GetBalanceTransactionsListUseCase, Session)}.
   */
  public static BalanceTransactionsPresenter proxyProvidePresenter(BalanceTransactionsModule instance, BalanceTransactionsView view, GetBalanceTransactionsListUseCase useCase, Session session) {  
    BalanceTransactionsPresenter presenter = instance.providePresenter(view, useCase, session);
    // Turns a null presenter into an immediate failure here rather than a later crash in the
    // fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
