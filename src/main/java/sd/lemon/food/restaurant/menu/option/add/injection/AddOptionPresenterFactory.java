/*
 * Builds an AddOptionPresenter on demand. It pulls a view, a session and both use cases from their
 * providers and hands them to the module's provider method. The instance form holds the module and
 * four providers and resolves them on every get call. The static form takes values that are
 * already resolved. Both paths reject a null result with a NullPointerException carrying a fixed
 * message.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase;
import sd.lemon.food.restaurant.menu.option.add.AddOptionPresenter;
import sd.lemon.food.restaurant.menu.option.add.AddOptionView;

public final class AddOptionPresenterFactory implements Provider<AddOptionPresenter> {
  private final AddOptionModule module;

  private final Provider<AddOptionView> viewProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AddOptionUseCase> addUseCaseProvider;

  private final Provider<UpdateOptionUseCase> updateUseCaseProvider;

  public AddOptionPresenterFactory(
      AddOptionModule module,
      Provider<AddOptionView> viewProvider,
      Provider<Session> sessionProvider,
      Provider<AddOptionUseCase> addUseCaseProvider,
      Provider<UpdateOptionUseCase> updateUseCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.addUseCaseProvider = addUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public AddOptionPresenter get() {
    // Providers are resolved left to right at call time. Each get may therefore create new
    // dependencies unless the supplied providers cache them, and nothing here caches the presenter
    // itself.
    return Preconditions.checkNotNull(
        module.provideAddOptionPresenter(
            viewProvider.get(),
            sessionProvider.get(),
            addUseCaseProvider.get(),
            updateUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used while wiring the graph; it only stores the references and resolves nothing yet.
   */
  public static AddOptionPresenterFactory create(
      AddOptionModule module,
      Provider<AddOptionView> viewProvider,
      Provider<Session> sessionProvider,
      Provider<AddOptionUseCase> addUseCaseProvider,
      Provider<UpdateOptionUseCase> updateUseCaseProvider) {
    return new AddOptionPresenterFactory(
        module, viewProvider, sessionProvider, addUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely: the caller passes ready instances, and the same null check
   * guards the result.
   */
  public static AddOptionPresenter provideAddOptionPresenter(
      AddOptionModule instance,
      AddOptionView addOptionView,
      Session session,
      AddOptionUseCase addOptionUseCase,
      UpdateOptionUseCase updateOptionUseCase) {
    return Preconditions.checkNotNull(
        instance.provideAddOptionPresenter(
            addOptionView, session, addOptionUseCase, updateOptionUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
