/*
 * Drives the SMS code entry screen. After the view is inflated and bound, onViewCreated injects
 * the presenter and starts a 60-second resend countdown. It then passes the mobile number from the
 * host activity's intent and the device's ANDROID_ID to the presenter. A code is verified when the
 * user taps verify or when a MessageEvent carrying it arrives over EventBus. The presenter's
 * results come back through the view methods here, which show progress, toasts, a restarted timer
 * or the restaurant list.
 */
package sd.lemon.food.restaurant.smsverification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseFragment;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.smsverification.di.SmsVerificationComponent;
import sd.lemon.food.restaurant.smsverification.di.SmsVerificationModule;
import sd.lemon.food.restaurant.utils.MessageEvent;

public class SmsVerificationFragment extends BaseFragment implements SmsVerificationView {

    /**
     * Counter shared by startTimer's predicate and its tick action; it is reset to 60 on every
     * start.
     */
    private int secondsLeft = 60;

    /**
     * Set by dependency injection in injectDependencies, so it stays null until onViewCreated has
     * run that.
     */
    SmsVerificationPresenter presenter;

    Session session;

    /**
     * The running countdown, kept so stopTimer can cancel it before a restart or on destroy.
     */
    private Subscription timerSubscription;

    @BindView(R.id.mobileNumberTextView)
    TextView mobileNumberTextView;

    @BindView(R.id.resendSMSViewGroup)
    ViewGroup resendSMSViewGroup;

    @BindView(R.id.timerTextView)
    TextView timerTextView;

    @BindView(R.id.code_view)
    EditText codeView;

    /**
     * The dialog last created by showProgress; hideProgress dismisses only this one.
     */
    private ProgressDialog progressDialog;

    ///////////////////////////////////
    //region Fragment Methods.
    ///////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_verification, container, false);
        // Binds the annotated fields and click handlers against the inflated view, so startTimer
        // can use them in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter is used below, because the presenter field is only set by
        // injection.
        injectDependencies();

        startTimer();

        // A missing extra gives null, which is shown as empty text and handed to the presenter as
        // is.
        String mobileNumber = getActivity().getIntent().getStringExtra(SmsVerificationActivity.mobileExtraKey);

        mobileNumberTextView.setText(mobileNumber);

        // ANDROID_ID serves as the device id sent with both the OTP request and the login request.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Credentials must be set before requestOtp or verifyPasscode, since both read them.
        presenter.setCredentials(mobileNumber, deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing unsubscribes any pending OTP or login request, so its callbacks no longer
        // reach this fragment. The countdown runs on while the user reads the SMS elsewhere.
        presenter.release();
        stopTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so code events are received only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        String verificationCode = event.getVerificationCode();
        codeView.setText(verificationCode);
        presenter.verifyPasscode(verificationCode);
    }
    //endregion

    private void stopTimer() {
        // Guards the case where no timer was started or it has already ended.
        if(timerSubscription != null && !timerSubscription.isUnsubscribed()){
            timerSubscription.unsubscribe();
        }
    }

    private void injectDependencies(){
        // Builds a component from the app component and a module holding this fragment as the
        // view, then injects the presenter and session into it.
        SmsVerificationComponent.builder()
                .appComponent(getAppComponent())
                .smsVerificationModule(new SmsVerificationModule(this))
                .build()
                .inject(this);
    }

    ///////////////////////////////////
    //region ViewCallback Methods.
    ///////////////////////////////////
    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        progressDialog.setIndeterminate(true);
        // Not cancelable by an outside touch or back, so the dialog stays until hideProgress
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    @Override
    public void showErrorResource(Integer errorResource) {
        hideProgress();
        // errorResource is a string resource id, e.g. R.string.error_no_internet from the
        // presenter.
        Toast.makeText(getActivity(), errorResource, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTryAgainLaterMessage() {
        hideProgress();
        Toast.makeText(getActivity(), R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPasscodeError(Throwable e) {
        hideProgress();
        Toast.makeText(getActivity(), R.string.not_valid_passcode, Toast.LENGTH_SHORT).show();
        // Clears the rejected code and focuses the field for a new entry.
        codeView.setText("");
        codeView.requestFocus();
    }

    @Override
    public void restartResendTimer() {
        hideProgress();
        // Stopping first keeps two intervals from decrementing secondsLeft at the same time.
        stopTimer();
        startTimer();
    }

    // Counts down once per second and reveals the resend option when it reaches zero.
    private void startTimer(){
        // Resets the display: the countdown is visible and the resend option is hidden until the
        // count reaches zero.
        secondsLeft = 60;
        timerTextView.setVisibility(View.VISIBLE);
        timerTextView.setText(String.valueOf(secondsLeft));
        resendSMSViewGroup.setVisibility(View.GONE);
        // interval emits its first tick at once. observeOn moves ticks to the main thread before
        // takeWhile and the action run, so both read and change secondsLeft there.
        timerSubscription = rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(new rx.functions.Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long tick) {
                        // Trace from 60: ticks take it to 59, 58, down to 0, which reveals resend.
                        // Zero still passes this test, so the next tick sets it to -1 behind the
                        // hidden timer, and the tick after that ends the stream.
                        return secondsLeft >= 0;
                    }
                })
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        secondsLeft--;
                        timerTextView.setText(String.valueOf(secondsLeft));
                        // Reaching exactly zero swaps the timer for the resend option, once per
                        // start.
                        if(secondsLeft == 0){
                            resendSMSViewGroup.setVisibility(View.VISIBLE);
                            timerTextView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void showErrorMessage(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        hideProgress();
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showInvalidMobileMessage() {
        hideProgress();
        Toast.makeText(getActivity(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToRestaurants(){
        hideProgress();
        Intent intent = new Intent(getContext(), MyRestaurantsActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so pressing back from the restaurant
        // list does not return to verification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was created or it is already dismissed; each result callback
        // calls it first.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    //endregion

    ///////////////////////////////////
    //region OnClick Events.
    ///////////////////////////////////
    @OnClick(R.id.verifyButton)
    public void onVerifyClicked() {
        // The typed text is passed on unchecked; the presenter rejects anything not four
        // characters long.
        String passcode = codeView.getText().toString();
        presenter.verifyPasscode(passcode);
    }

    @OnClick(R.id.resendSMSViewGroup)
    public void onResendSMSClicked() {
        // On success the presenter calls restartResendTimer, which hides the resend option again.
        presenter.requestOtp();
    }
    //endregion
}
