package sd.lemon.food.restaurant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.smsverification.SmsVerificationActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Ask for a code on the launcher screen, then verify it and log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.clear();
        // The same ANDROID_ID is set before every test so requests made from the login screens
        // always see a fixed device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    /** Types the number on the launcher and asks for a code; returns the verification screen's intent. */
    private Intent requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.mobileEditText)).setText(mobile);
        login.findViewById(R.id.sendCodeButton).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity is polled because the send request finishes asynchronously; the
        // first non-null intent is kept.
        TestSupport.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void requestsACodeAndOpensVerificationButRefusesAnEmptyNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking send with the field still empty must set the invalid-number error and start no
        // screen.
        login.findViewById(R.id.sendCodeButton).performClick();
        TestSupport.waitFor(() -> ((EditText) login.findViewById(R.id.mobileEditText)).getError() != null);
        assertEquals(login.getString(R.string.invalid_mobile_number), ((EditText) login.findViewById(R.id.mobileEditText)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same launcher is reused after the refusal, so the number can still be corrected and
        // sent.
        Intent next = requestCode(login, SessionSupport.MANAGER_MOBILE);
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SessionSupport.MANAGER_MOBILE, next.getStringExtra(SmsVerificationActivity.mobileExtraKey));
        assertNotNull(StandInServer.lastCode(SessionSupport.MANAGER_MOBILE));
    }

    @Test
    public void verifiesTheCodeKeepsTheSessionAndOpensMyRestaurants() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent intent = requestCode(login, SessionSupport.MANAGER_MOBILE);
        SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup().get();
        String code = StandInServer.lastCode(SessionSupport.MANAGER_MOBILE);
        EditText codeView = sms.findViewById(R.id.code_view);

        // Adds one to the real code modulo 10,000 and pads to four digits, so it always differs:
        // code 0427 becomes 0428, and 9999 wraps to 0000.
        codeView.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        sms.findViewById(R.id.verifyButton).performClick();
        TestSupport.waitFor(() -> sms.getString(R.string.not_valid_passcode).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the field empty for a new attempt.
        assertEquals("", codeView.getText().toString());

        codeView.setText(code);
        sms.findViewById(R.id.verifyButton).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(sms).getNextStartedActivity()) != null);
        assertEquals(MyRestaurantsActivity.class.getName(), next[0].getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so Back cannot
        // return to them.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        assertNotNull(SessionSupport.session().getAccessToken());
        assertEquals("U501", SessionSupport.session().getUser().getUserId());
    }

    @Test
    public void aKeptTokenGoesStraightOnToTheOrders() {
        // signIn stores a token first, so LoginActivity forwards to the orders screen while it is
        // being created, without a click.
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(OrderActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
