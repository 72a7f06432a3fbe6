/*
 * Callbacks SmsVerificationPresenter uses to drive the screen: progress, error toasts, restarting
 * the resend timer and navigating after login.
 */
package sd.lemon.food.restaurant.smsverification;

public interface SmsVerificationView {
    void showProgress();
    void showErrorResource(Integer errorResource);
    void showTryAgainLaterMessage();
    void showPasscodeError(Throwable e);
    void restartResendTimer();
    void showErrorMessage(String message);
    void showTimeoutMessage();
    void showInvalidMobileMessage();
    void navigateToRestaurants();
    void hideProgress();
}
