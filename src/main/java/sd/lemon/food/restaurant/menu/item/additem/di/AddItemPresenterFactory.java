/*
 * Produces an AddItemPresenter on demand. It pulls a session, view, add use case and update use
 * case from their providers and passes them to AddItemModule's presenter method. The constructor
 * and create only store the providers, so nothing is resolved until get runs. The static proxy can
 * be called directly when the four dependencies are already at hand.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;
import sd.lemon.food.restaurant.menu.item.additem.AddItemPresenter;
import sd.lemon.food.restaurant.menu.item.additem.AddItemView;

public final class AddItemPresenterFactory implements Provider<AddItemPresenter> {

  private final AddItemModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AddItemView> viewProvider;

  private final Provider<AddItemUseCase> useCaseProvider;

  private final Provider<UpdateItemUseCase> updateUseCaseProvider;

  public AddItemPresenterFactory(
      AddItemModule module,
      Provider<Session> sessionProvider,
      Provider<AddItemView> viewProvider,
      Provider<AddItemUseCase> useCaseProvider,
      Provider<UpdateItemUseCase> updateUseCaseProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public AddItemPresenter get() {
    // Each get call asks all four providers again, in the order session, view, add, update. This
    // class caches nothing, so whether the result is a fresh presenter depends on the module and
    // those providers.
    return proxyProvideAddItemPresenter(
        module,
        sessionProvider.get(),
        viewProvider.get(),
        useCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  public static AddItemPresenterFactory create(
      AddItemModule module,
      Provider<Session> sessionProvider,
      Provider<AddItemView> viewProvider,
      Provider<AddItemUseCase> useCaseProvider,
      Provider<UpdateItemUseCase> updateUseCaseProvider) {
    return new AddItemPresenterFactory(
        module, sessionProvider, viewProvider, useCaseProvider, updateUseCaseProvider);
  }

  /** Proxies {@link AddItemModule#provideAddItemPresenter(Session, AddItemView, AddItemUseCase, UpdateItemUseCase)}. */
  public static AddItemPresenter proxyProvideAddItemPresenter(
      AddItemModule instance,
      Session session,
      AddItemView view,
      AddItemUseCase useCase,
      UpdateItemUseCase updateItemUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideAddItemPresenter(session, view, useCase, updateItemUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
