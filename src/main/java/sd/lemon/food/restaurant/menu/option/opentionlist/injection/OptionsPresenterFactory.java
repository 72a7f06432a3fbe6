/*
 * Supplies an OptionsPresenter. get reads four providers (session, view, fetch use case, delete
 * use case) and hands the values to OptionsModule.provideOptionsPresenter through a static proxy
 * that rejects null. In DaggerOptionsComponent the view and both use cases come from DoubleCheck
 * providers and are reused across reads, while the session is fetched from the AppComponent each
 * time. That component also wraps this factory in DoubleCheck, so get runs once per component and
 * builds the whole chain on that first run.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsPresenter;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsView;

public final class OptionsPresenterFactory implements Provider {
  private final OptionsModule module;
  private final Provider<Session> sessionProvider;
  private final Provider<OptionsView> optionsViewProvider;
  private final Provider<FetchOptionsUseCase> fetchOptionsUseCaseProvider;
  private final Provider<DeleteOptionUseCase> deleteOptionUseCaseProvider;

  public OptionsPresenterFactory(final OptionsModule module, final Provider<Session> sessionProvider, final Provider<OptionsView> optionsViewProvider, final Provider<FetchOptionsUseCase> fetchOptionsUseCaseProvider, final Provider<DeleteOptionUseCase> deleteOptionUseCaseProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.optionsViewProvider = optionsViewProvider;
    this.fetchOptionsUseCaseProvider = fetchOptionsUseCaseProvider;
    this.deleteOptionUseCaseProvider = deleteOptionUseCaseProvider;
  }

  public static OptionsPresenterFactory create(final OptionsModule module, final Provider<Session> sessionProvider, final Provider<OptionsView> optionsViewProvider, final Provider<FetchOptionsUseCase> fetchOptionsUseCaseProvider, final Provider<DeleteOptionUseCase> deleteOptionUseCaseProvider) {
    return new OptionsPresenterFactory(module, sessionProvider, optionsViewProvider, fetchOptionsUseCaseProvider, deleteOptionUseCaseProvider);
  }

  /**
   * Static and usable without a factory; a null presenter from the module throws
   * NullPointerException with the message.
   */
  public static OptionsPresenter proxyProvideOptionsPresenter(final OptionsModule module, final Session session, final OptionsView optionsView, final FetchOptionsUseCase fetchOptionsUseCase, final DeleteOptionUseCase deleteOptionUseCase) {
    OptionsPresenter presenter = module.provideOptionsPresenter(session, optionsView, fetchOptionsUseCase, deleteOptionUseCase);
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionsPresenter get() {
    // Providers are read from left to right. The first read of the fetch provider builds the
    // repository, which in turn builds the service and triggers the Retrofit lookup; the delete
    // provider then reuses that cached repository instead of making a second one.
    return proxyProvideOptionsPresenter(this.module, this.sessionProvider.get(), this.optionsViewProvider.get(), this.fetchOptionsUseCaseProvider.get(), this.deleteOptionUseCaseProvider.get());
  }
}
