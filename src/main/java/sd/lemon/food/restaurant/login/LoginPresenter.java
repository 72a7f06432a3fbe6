/*
 * Drives the login screen: checkSession skips login when a token is already stored, and requestOtp
 * runs the code request off the main thread and turns each outcome into a LoginView call. The
 * single subscription field lets release cancel the latest request when the screen goes away.
 * Errors are matched by type to the view's messages, with the server's own message used for other
 * API errors.
 */
package sd.lemon.food.restaurant.login;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.data.commons.ExceedLimitException;
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.model.OTPResponse;

/**
 * Asks for the SMS code of a mobile number, then sends the user on to verify it.
 */
public class LoginPresenter {

    private final LoginView view;

    private final OTPUseCase otpUseCase;

    private final Session session;

    /**
     * Holds only the latest request; a second requestOtp replaces it, so release cancels just that
     * one.
     */
    private Subscription otpSubscription;

    public LoginPresenter(LoginView view, OTPUseCase otpUseCase, Session session) {
        this.view = view;
        this.otpUseCase = otpUseCase;
        this.session = session;
    }

    /**
     * A kept token means the user is still logged in: on to the orders, or to the restaurant list
     * while no restaurant is chosen.
     */
    public void checkSession() {
        if (session.getAccessToken() != null) {
            view.navigateToHome(session.getRestaurant() != null);
        }
    }

    public void requestOtp(final String mobileNumber, String deviceId) {
        // Shown before subscribing; onError and onNext each hide it again.
        view.showProgress();
        // subscribeOn moves the request to the io scheduler and observeOn delivers results on the
        // main thread, where the view may be touched.
        otpSubscription = otpUseCase.execute(new OTPUseCase.Request(mobileNumber, deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OTPResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Checks run top to bottom and stop at the first match, so a type listed
                        // earlier wins over a broader type listed later.
                        if (e instanceof InvalidRequestException) {
                            view.showInvalidMobileMessage();
                        } else if (e instanceof ClientConnectionException) {
                            view.showErrorResource(R.string.error_no_internet);
                        } else if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ExceedLimitException) {
                            view.showTryAgainLaterMessage();
                        } else if (e instanceof ApiException) {
                            // Shows the message from the server's error body.
                            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OTPResponse otpResponse) {
                        view.hideProgress();
                        // A response that arrives but reports no success keeps the user on this
                        // screen with a generic message.
                        if (otpResponse.getSuccess()) {
                            // mobileNumber is final so the anonymous subscriber can pass the same
                            // number on to the verification screen.
                            view.navigateToVerification(mobileNumber);
                        } else {
                            view.showErrorMessage("Failed");
                        }
                    }
                });
    }

    public void release() {
        if (otpSubscription != null) {
            // Null before the first request; after unsubscribe no callback reaches the view.
            otpSubscription.unsubscribe();
        }
    }
}
