/*
 * Supplies an AddValuePresenter: get() resolves the view, the add and update use cases and the
 * session from their providers, in that order, then proxyProvidePresenter passes them to the
 * module and rejects a null result. The constructor and create only store the references, so
 * nothing is resolved until get().
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase;
import sd.lemon.food.restaurant.menu.value.add.AddValuePresenter;
import sd.lemon.food.restaurant.menu.value.add.AddValueView;

public final class PresenterFactory implements Provider<AddValuePresenter> {
  private final AddValueModule module;

  private final Provider<AddValueView> viewProvider;

  private final Provider<AddValueUseCase> addUseCaseProvider;

  private final Provider<UpdateValueUseCase> updateUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public PresenterFactory(
      AddValueModule module,
      Provider<AddValueView> viewProvider,
      Provider<AddValueUseCase> addUseCaseProvider,
      Provider<UpdateValueUseCase> updateUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.addUseCaseProvider = addUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AddValuePresenter get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider stops later ones
    // from being asked; in DaggerAddValueComponent the add use case builds the repository that the
    // update use case then reuses.
    return proxyProvidePresenter(
        module,
        viewProvider.get(),
        addUseCaseProvider.get(),
        updateUseCaseProvider.get(),
        sessionProvider.get());
  }

  public static PresenterFactory create(
      AddValueModule module,
      Provider<AddValueView> viewProvider,
      Provider<AddValueUseCase> addUseCaseProvider,
      Provider<UpdateValueUseCase> updateUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new PresenterFactory(
        module, viewProvider, addUseCaseProvider, updateUseCaseProvider, sessionProvider);
  }

  /**
   * Static so a caller holding ready objects can build a presenter without providers; throws
   * NullPointerException with this message if the module returns null.
   */
  public static AddValuePresenter proxyProvidePresenter(
      AddValueModule instance,
      AddValueView view,
      AddValueUseCase addValueUseCase,
      UpdateValueUseCase updateValueUseCase,
      Session session) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, addValueUseCase, updateValueUseCase, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
