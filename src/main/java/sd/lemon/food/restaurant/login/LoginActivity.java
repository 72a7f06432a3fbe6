/*
 * Login screen that takes a mobile number and asks LoginPresenter for an SMS code, implementing
 * LoginView so the presenter can show progress, errors and navigation. onCreate binds the views,
 * injects the presenter through a login component built on the app component, then lets the
 * presenter check for a stored session, which may leave this screen at once. A click sends the
 * trimmed number with the device's ANDROID_ID, and onDestroy releases the presenter's pending
 * request.
 */
package sd.lemon.food.restaurant.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.login.di.DaggerLoginComponent;
import sd.lemon.food.restaurant.login.di.LoginModule;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.smsverification.SmsVerificationActivity;

/**
 * The launcher: takes the staff member's mobile number and asks for the SMS code.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.mobileEditText)
    EditText mobileEditText;

    /**
     * Set by LoginActivityMembersInjector during the inject call in onCreate, so it is null before
     * that call.
     */
    LoginPresenter loginPresenter;

    LocaleUtil localeUtil;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the views are looked up in the layout it inflated.
        ButterKnife.bind(this);
        DaggerLoginComponent.builder()
                .loginModule(new LoginModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // Built before checkSession and before any click can arrive, because showProgress and
        // hideProgress use it without a null check; not cancelable, so only hideProgress closes
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // When a token is stored, navigateToHome starts the next screen and finishes this one
        // while onCreate is still running.
        loginPresenter.checkSession();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes a pending code request so its callbacks do not reach this destroyed
        // activity.
        loginPresenter.release();
    }

    @OnClick(R.id.sendCodeButton)
    void onSendCodeClicked() {
        // ANDROID_ID goes with the number in the code request; trim drops surrounding spaces, so "
        // 123 " is sent as "123".
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        loginPresenter.requestOtp(mobileEditText.getText().toString().trim(), deviceId);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorResource(Integer errorResource) {
        // The Integer is unboxed into a string resource id for makeText, so a null would fail on
        // unboxing.
        Toast.makeText(this, errorResource, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTryAgainLaterMessage() {
        Toast.makeText(this, R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInvalidMobileMessage() {
        // Shows the message on the field itself rather than as a toast.
        mobileEditText.setError(getString(R.string.invalid_mobile_number));
    }

    @Override
    public void navigateToVerification(String mobileNumber) {
        Intent intent = new Intent(this, SmsVerificationActivity.class);
        // The verification screen reads the number under SmsVerificationActivity.mobileExtraKey;
        // without finish this screen stays on the back stack.
        intent.putExtra(SmsVerificationActivity.mobileExtraKey, mobileNumber);
        startActivity(intent);
    }

    @Override
    public void navigateToHome(boolean restaurantChosen) {
        // true opens the orders, false the restaurant list; finish removes the login screen so
        // Back does not return to it.
        startActivity(new Intent(this, restaurantChosen ? OrderActivity.class : MyRestaurantsActivity.class));
        finish();
    }
}
