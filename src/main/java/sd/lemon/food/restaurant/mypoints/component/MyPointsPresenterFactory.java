package sd.lemon.food.restaurant.mypoints.component;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;
import sd.lemon.food.restaurant.mypoints.MyPointsPresenter;
import sd.lemon.food.restaurant.mypoints.MyPointsView;

/**
 * Assembles MyPointsPresenter through the module from view, use case and session providers.
 */
@SuppressWarnings("unchecked")
public final class MyPointsPresenterFactory implements f.a.a {
  private final MyPointsModule module;

  private final f.a.a<MyPointsView> viewProvider;

  private final f.a.a<GetMyPointsUseCase> useCaseProvider;

  private final f.a.a<Session> sessionProvider;

  public MyPointsPresenterFactory(
      MyPointsModule module,
      f.a.a<MyPointsView> viewProvider,
      f.a.a<GetMyPointsUseCase> useCaseProvider,
      f.a.a<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MyPointsPresenterFactory create(
      MyPointsModule module,
      f.a.a<MyPointsView> viewProvider,
      f.a.a<GetMyPointsUseCase> useCaseProvider,
      f.a.a<Session> sessionProvider) {
    return new MyPointsPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }

  public static MyPointsPresenter provideMyPointsPresenter(
      MyPointsModule module, MyPointsView view, GetMyPointsUseCase useCase, Session session) {
    return
        e.b.b.c(
            module.provideMyPointsPresenter(view, useCase, session),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls all three providers on every get(), so unwrapped providers yield fresh dependencies.
   */
  @Override
  public MyPointsPresenter get() {
    return provideMyPointsPresenter(
        module, viewProvider.get(), useCaseProvider.get(), sessionProvider.get());
  }

}
