/*
 * Runs the OTP login flow for SmsVerificationView. setCredentials stores the mobile number and
 * device id that both requests send. requestOtp asks for a new code and, on success, has the view
 * restart its resend timer. verifyPasscode checks the code's length, logs in, saves the access
 * token and user into Session and navigates on. Both requests run on the io scheduler and deliver
 * results on the main thread, and their subscriptions are kept so release can cancel them.
 */
package sd.lemon.food.restaurant.smsverification;

import rx.Subscriber;
import rx.Subscription;

import retrofit2.adapter.rxjava.HttpException;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.data.commons.ExceedLimitException;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.model.LoginResponse;
import sd.lemon.food.restaurant.domain.user.model.OTPResponse;

public class SmsVerificationPresenter {

    private final SmsVerificationView view;

    private final OTPUseCase otpUseCase;

    private final MobileLoginUseCase loginUseCase;

    private final Session session;

    /**
     * Null until setCredentials runs; a request made earlier sends null values.
     */
    private String mobileNumber;
    private String deviceId;

    /**
     * Each new request replaces the stored subscription, and release cancels whichever one is
     * stored.
     */
    private Subscription otpSubscription;
    private Subscription loginSubscription;

    public SmsVerificationPresenter(SmsVerificationView view, OTPUseCase otpUseCase, MobileLoginUseCase loginUseCase, Session session)
    {
        this.view = view;
        this.otpUseCase = otpUseCase;
        this.loginUseCase = loginUseCase;
        this.session = session;
    }

    public void setCredentials(String mobileNumber, String deviceId) {
        this.mobileNumber = mobileNumber;
        this.deviceId = deviceId;
    }

    public void requestOtp(){
        // Progress is shown before the request, and every outcome below hides it.
        view.showProgress();
        // Subscribing starts the request. subscribeOn moves the work to io, and observeOn brings
        // the callbacks back to the main thread so the view can be updated.
        otpSubscription = otpUseCase.execute(new OTPUseCase.Request(mobileNumber, deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OTPResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The checks run in order and the first match wins: no internet, timeout,
                        // a rate limit as ExceedLimitException or HTTP 429, HTTP 400 as an invalid
                        // mobile number, and otherwise the raw exception message.
                        view.hideProgress();
                        if(e instanceof ClientConnectionException){
                            view.showErrorResource(R.string.error_no_internet);
                        }else if(e instanceof ConnectionException){
                            view.showTimeoutMessage();
                        }else if(e instanceof ExceedLimitException){
                            view.showTryAgainLaterMessage();
                        }else if(e instanceof HttpException && ((HttpException)e).code() == 429){
                            view.showTryAgainLaterMessage();
                        }else if(e instanceof HttpException && ((HttpException)e).code() == 400) {
                            view.showInvalidMobileMessage();
                        } else{
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OTPResponse otpResponse) {
                        view.hideProgress();
                        // A response reporting failure shows the fixed text Failed; success
                        // restarts the countdown on the view.
                        if(otpResponse.getSuccess()){
                            view.restartResendTimer();
                        }else{
                            view.showErrorMessage("Failed");
                        }
                    }
                });
    }

    public void verifyPasscode(String passcode){
        // Only the length is checked: 1234 and abcd pass, while 123 and 12345 are rejected without
        // sending a request.
        if(!isValidPasscode(passcode)){
            view.showErrorResource(R.string.not_valid_passcode);
            return;
        }

        view.showProgress();
        loginSubscription = loginUseCase.execute(new MobileLoginUseCase.Request(mobileNumber, passcode, deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Same mapping as in requestOtp, but with no HTTP 400 case: any other
                        // error, a 400 included, is treated as a wrong code, which clears the code
                        // field.
                        if(e instanceof ClientConnectionException){
                            view.showErrorResource(R.string.error_no_internet);
                        }else if(e instanceof ConnectionException){
                            view.showTimeoutMessage();
                        }else if(e instanceof ExceedLimitException){
                            view.showTryAgainLaterMessage();
                        }else if(e instanceof HttpException && ((HttpException)e).code() == 429){
                            view.showTryAgainLaterMessage();
                        }else{
                            view.showPasscodeError(e);
                        }
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        view.hideProgress();
                        // The token and user are stored before navigating, so the session holds
                        // them once the restaurant list opens.
                        session.setAccessToken(loginResponse.getAccessToken());
                        session.setUser(loginResponse.getUser());

                        view.navigateToRestaurants();
                    }
                });
    }

    public void release(){
        // Cancels both pending requests so none of their callbacks reach a view that is being
        // destroyed.
        unsubscribeAll();
    }

    private void unsubscribeAll() {
        // Each subscription is checked for null and for having already ended, so release may be
        // called before any request or after both have finished.
        if(loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }

        if(otpSubscription != null && !otpSubscription.isUnsubscribed()) {
            otpSubscription.unsubscribe();
        }
    }

    private Boolean isValidPasscode(String passcode) {
        if(passcode.length() != 4)
            return false;

        return true;
    }
}
