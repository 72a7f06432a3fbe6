package sd.lemon.food.restaurant.commons;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.data.commons.UnAuthorizedException;
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException;

/**
 * Shows a failed request on the view the way the presenters do: no internet, timeout, the server's
 * message, a form that is not complete, or back to login when the token is no longer accepted.
 */
public class ErrorHandler {

    public void handle(BaseView view, Throwable e) {
        view.toggleLoadingIndicator(false);
        if (e instanceof UnAuthorizedException) {
            view.redirectToLoginPage();
        } else if (e instanceof ClientConnectionException) {
            view.showErrorMessage(R.string.error_no_internet);
        } else if (e instanceof ConnectionException) {
            view.showTimeoutMessage();
        } else if (e instanceof InvalidRequestException) {
            view.showErrorMessage(R.string.invalid_request);
        } else if (e instanceof ApiException) {
            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
        } else {
            view.showErrorMessage(e.getMessage());
        }
    }
}
