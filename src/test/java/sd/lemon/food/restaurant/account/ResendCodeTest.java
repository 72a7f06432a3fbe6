/*
 * Makes the 60-second countdown on the verification screen run on a test clock: setUp routes
 * RxJava's computation scheduler to a TestScheduler and tearDown restores the defaults. The screen
 * is stopped while half the time passes and resumed, then time is moved on until the resend
 * control appears; tapping it requests a new code and restarts the countdown from 60.
 */
package sd.lemon.food.restaurant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.smsverification.SmsVerificationActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** The code can be sent again once the 60 s countdown is over. */
@RunWith(RobolectricTestRunner.class)
public class ResendCodeTest {
    /**
     * A TestScheduler only moves when advanced, so the countdown ticks exactly as far as the test
     * pushes it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The hook must be installed before the activity is built, or its countdown would already
        // be on the real computation scheduler.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Without the reset, later tests in the same JVM would keep the frozen clock.
        RxJavaHooks.reset();
    }

    @Test
    public void resendsTheCodeAfterTheCountdownAndCountsAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsVerificationActivity.class)
                .putExtra(SmsVerificationActivity.mobileExtraKey, SessionSupport.EMPLOYEE_MOBILE);
        ActivityController<SmsVerificationActivity> controller = Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup();
        SmsVerificationActivity sms = controller.get();
        View resend = sms.findViewById(R.id.resendSMSViewGroup);
        TextView timer = sms.findViewById(R.id.timerTextView);
        assertEquals(View.GONE, resend.getVisibility());

        // The user leaves to read the SMS and comes back: the countdown goes on meanwhile.
        controller.pause().stop();
        for (int second = 0; second < 30; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Idling the main looper after each second runs the UI updates that tick posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.start().resume();
        // Each poll advances one more second until resend shows, so the test does not depend on
        // how many seconds remain after the 30.
        TestSupport.waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return resend.getVisibility() == View.VISIBLE;
        });
        // The timer and the resend control are never shown together.
        assertEquals(View.GONE, timer.getVisibility());

        resend.performClick();
        TestSupport.waitFor(() -> timer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, resend.getVisibility());
        // A new request restarts the displayed countdown at its full 60.
        assertEquals("60", timer.getText().toString());
        assertNotNull(StandInServer.lastCode(SessionSupport.EMPLOYEE_MOBILE));
    }
}
