/*
 * Callbacks LoginPresenter uses to drive the login screen: progress, error messages by kind, and
 * the two ways forward, verification or home, where home takes whether a restaurant is chosen.
 */
package sd.lemon.food.restaurant.login;

public interface LoginView {
    void showProgress();
    void hideProgress();
    void showErrorResource(Integer errorResource);
    void showErrorMessage(String message);
    void showTimeoutMessage();
    void showTryAgainLaterMessage();
    void showInvalidMobileMessage();
    void navigateToVerification(String mobileNumber);
    void navigateToHome(boolean restaurantChosen);
}
