/*
 * Creates a LoginPresenter by taking a view, an OTP use case and a session from their providers
 * and passing them to LoginModule.providePresenter. get resolves the three providers in that order
 * and builds a new presenter on each call unless a caching provider wraps the factory.
 * proxyProvidePresenter takes ready objects instead of providers and throws NullPointerException
 * if the module returns null.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.login.LoginPresenter;
import sd.lemon.food.restaurant.login.LoginView;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  private final Provider<OTPUseCase> otpUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public LoginPresenterFactory(
      LoginModule module,
      Provider<LoginView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<Session> sessionProvider) { 
    this.module = module;
    this.viewProvider = viewProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are resolved here, not in the constructor, so building the factory creates no
    // objects.
    return proxyProvidePresenter(module, viewProvider.get(), otpUseCaseProvider.get(), sessionProvider.get());
  }

  public static LoginPresenterFactory create(
      LoginModule module,
      Provider<LoginView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new LoginPresenterFactory(module, viewProvider, otpUseCaseProvider, sessionProvider);
  }

  public static LoginPresenter proxyProvidePresenter(LoginModule instance,
      LoginView view, OTPUseCase useCase, Session session) {
    return Preconditions.checkNotNull(instance.providePresenter(view, useCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
