package sd.lemon.food.restaurant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.testing.TestSupport.withText;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.logout.LogoutIntentService;
import sd.lemon.food.restaurant.menu.category.CategoriesActivity;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.settings.SettingsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** The drawer's screens and links, a pushed message; a refused token returns to login. */
@RunWith(RobolectricTestRunner.class)
public class OrdersDrawerTest {

    /**
     * No sign-in here: each test signs in as the user it needs before building the orders screen.
     */
    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FULL_SCREEN_INTENT);
    }

    /**
     * Returns the class of the next started activity and consumes it from the recorded queue. It
     * fails with an exception if nothing was started.
     */
    private static String next(OrderActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerOpensTheManagersScreensCallsSupportAndLogsOut() {
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TextView header = activity.findViewById(R.id.nav_view).findViewById(R.id.userFullNameTextView);
        assertEquals("Mohamed Osman", header.getText().toString());

        // Each drawer label must start exactly its paired screen. Because next consumes one intent
        // per tap, an extra or missing start would shift every later check.
        Object[][] screens = {{"Settings", SettingsActivity.class}, {"My restaurants", MyRestaurantsActivity.class},
                {"My points", MyPointsActivity.class}, {"Menu", CategoriesActivity.class}, {"Menu update request", RequestMenuUpdateActivity.class}};
        for (Object[] screen : screens) {
            withText(activity.findViewById(R.id.nav_view), (String) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), next(activity));
        }

        withText(activity.findViewById(R.id.nav_view), "Call support").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call support opens the dialler with a tel: URI rather than placing the call.
        assertEquals(Uri.parse("tel:0912345600"), dial.getData());

        activity.findViewById(R.id.appVersionTextView).performClick();
        // Tapping the version text opens the store page for the app's package.
        assertEquals(Uri.parse("market://details?id=sd.lemon.food.restaurant"), shadowOf(activity).getNextStartedActivity().getData());

        withText(activity.findViewById(R.id.nav_view), "Log out").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), next(activity));
        // Other services may have been started before this one, so the loop drains the queue until
        // it reaches LogoutIntentService. It throws if the queue empties first.
        Intent logout;
        do {
            logout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LogoutIntentService.class.getName().equals(logout.getComponent().getClassName()));
        // The session token is handed to the logout service as a non-empty extra.
        assertTrue(logout.getStringExtra("EXTRA_TOKEN").length() > 0);
    }

    @Test
    public void anEmployeeIsToldTheManagersScreensAreClosed() {
        SessionSupport.signIn(SessionSupport.EMPLOYEE_MOBILE);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // For an employee, each manager-only item starts nothing and shows the unauthorised alert
        // instead.
        for (String item : new String[]{"Settings", "My points", "Menu"}) {
            withText(activity.findViewById(R.id.nav_view), item).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The null check turns a missing alert into a failed comparison with null instead of
            // an exception.
            assertEquals(activity.getString(R.string.unauthorized_user_message), ShadowAlertDialog.getLatestAlertDialog() == null
                    ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void aPushedMessageOpensTheOrdersWithTheMessageShown() {
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("EXTRA_NOTIFICATION_MESSAGE", "The kitchen closes early today");
        Robolectric.buildActivity(OrderActivity.class, tap).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The kitchen closes early today", ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
    }

    @Test
    public void aRefusedTokenReturnsToLogin() {
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        // Swapping in a token the server does not know makes the first authorised call fail.
        SessionSupport.session().setAccessToken("no-longer-valid");
        Robolectric.buildActivity(OrderActivity.class).setup();
        TestSupport.waitFor(() -> {
            // Each poll consumes one recorded start, so earlier starts are skipped until
            // LoginActivity appears.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // Returning to login also clears the signed-in user from the session.
        assertNull(SessionSupport.session().getUser());
    }
}
