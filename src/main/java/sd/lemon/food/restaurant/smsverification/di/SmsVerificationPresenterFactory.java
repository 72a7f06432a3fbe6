/*
 * Builds the SmsVerificationPresenter by drawing the view, the OTP use case, the mobile login use
 * case and the session from their providers and handing them to the module's providePresenter. The
 * component wraps it in DoubleCheck, so one presenter is made per component, and that first build
 * pulls the rest of the graph into being.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.smsverification.SmsVerificationPresenter;
import sd.lemon.food.restaurant.smsverification.SmsVerificationView;

public final class SmsVerificationPresenterFactory implements Provider<SmsVerificationPresenter> {
  private final SmsVerificationModule module;

  /**
   * Each of these providers is consulted on every get(); any reuse of the view, use cases or
   * session depends on the providers passed in.
   */
  private final Provider<SmsVerificationView> viewProvider;

  private final Provider<OTPUseCase> otpUseCaseProvider;

  private final Provider<MobileLoginUseCase> mobileLoginUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public SmsVerificationPresenterFactory(
      SmsVerificationModule module,
      Provider<SmsVerificationView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
    this.mobileLoginUseCaseProvider = mobileLoginUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SmsVerificationPresenter get() {
    // Arguments follow the module's parameter order: view, OTP use case, mobile login use case,
    // session. Swapping the two use-case providers would compile only if their types matched,
    // which they do not, so the order is checked by the types.
    return providePresenter(
        module,
        viewProvider.get(),
        otpUseCaseProvider.get(),
        mobileLoginUseCaseProvider.get(),
        sessionProvider.get());
  }

  public static SmsVerificationPresenterFactory create(
      SmsVerificationModule module,
      Provider<SmsVerificationView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new SmsVerificationPresenterFactory(
        module, viewProvider, otpUseCaseProvider, mobileLoginUseCaseProvider, sessionProvider);
  }

  public static SmsVerificationPresenter providePresenter(
      SmsVerificationModule instance,
      SmsVerificationView smsVerificationView,
      OTPUseCase otpUseCase,
      MobileLoginUseCase mobileLoginUseCase,
      Session session) {
    // A null presenter from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePresenter(smsVerificationView, otpUseCase, mobileLoginUseCase, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
