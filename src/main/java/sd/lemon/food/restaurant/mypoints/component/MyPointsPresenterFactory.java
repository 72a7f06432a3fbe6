/*
 * Supplies MyPointsPresenter by pulling the view, use case and session from their providers and
 * delegating to MyPointsModule.provideMyPointsPresenter. get resolves all three on every call, and
 * the module returns a new presenter each time. MyPointsComponentImpl wraps this factory in
 * DoubleCheck so that one presenter serves the component. The static create and provide methods
 * let callers build the factory or call the module directly.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;
import sd.lemon.food.restaurant.mypoints.MyPointsPresenter;
import sd.lemon.food.restaurant.mypoints.MyPointsView;

@SuppressWarnings("unchecked")
public final class MyPointsPresenterFactory implements Provider<MyPointsPresenter> {
  private final MyPointsModule module;

  private final Provider<MyPointsView> viewProvider;

  private final Provider<GetMyPointsUseCase> useCaseProvider;

  private final Provider<Session> sessionProvider;

  public MyPointsPresenterFactory(
      MyPointsModule module,
      Provider<MyPointsView> viewProvider,
      Provider<GetMyPointsUseCase> useCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MyPointsPresenterFactory create(
      MyPointsModule module,
      Provider<MyPointsView> viewProvider,
      Provider<GetMyPointsUseCase> useCaseProvider,
      Provider<Session> sessionProvider) {
    return new MyPointsPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below rather
   * than returned.
   */
  public static MyPointsPresenter provideMyPointsPresenter(
      MyPointsModule module, MyPointsView view, GetMyPointsUseCase useCase, Session session) {
    return
        Preconditions.checkNotNull(
            module.provideMyPointsPresenter(view, useCase, session),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are called in the order view, use case, session; the use case provider may in turn
   * build the repository and the service on first use.
   */
  @Override
  public MyPointsPresenter get() {
    return provideMyPointsPresenter(
        module, viewProvider.get(), useCaseProvider.get(), sessionProvider.get());
  }

}
