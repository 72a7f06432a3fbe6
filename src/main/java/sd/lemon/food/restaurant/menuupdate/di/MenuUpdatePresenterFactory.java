/*
 * Provider that builds a MenuUpdatePresenter through MenuUpdateModule.providePresenter. It holds
 * providers, not values, so the use case, view and session are requested only when get runs, and
 * every get calls the module again. Reuse comes from the DoubleCheck wrapper
 * DaggerMenuUpdateComponent puts around it.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase;
import sd.lemon.food.restaurant.menuupdate.MenuUpdatePresenter;
import sd.lemon.food.restaurant.menuupdate.MenuUpdateView;

public final class MenuUpdatePresenterFactory implements Provider<MenuUpdatePresenter> {
  private final MenuUpdateModule module;

  private final Provider<SubmitUpdateRequestUseCase> useCaseProvider;

  private final Provider<MenuUpdateView> viewProvider;

  private final Provider<Session> sessionProvider;

  public MenuUpdatePresenterFactory(MenuUpdateModule module, Provider<SubmitUpdateRequestUseCase> useCaseProvider,
      Provider<MenuUpdateView> viewProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MenuUpdatePresenter get() {
    // A null from the module throws here with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(useCaseProvider.get(), viewProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses; it does the same as the constructor.
   */
  public static MenuUpdatePresenterFactory create(MenuUpdateModule module, Provider<SubmitUpdateRequestUseCase> useCaseProvider,
      Provider<MenuUpdateView> viewProvider, Provider<Session> sessionProvider) {
    return new MenuUpdatePresenterFactory(module, useCaseProvider, viewProvider, sessionProvider);
  }
}
