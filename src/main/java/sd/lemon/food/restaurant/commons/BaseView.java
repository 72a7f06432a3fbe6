package sd.lemon.food.restaurant.commons;

/**
 * What every screen that ErrorHandler reports to can show.
 */
public interface BaseView {

    void toggleLoadingIndicator(boolean isVisible);

    void showErrorMessage(String message);

    void showErrorMessage(int messageResId);

    void showTimeoutMessage();

    void redirectToLoginPage();
}
