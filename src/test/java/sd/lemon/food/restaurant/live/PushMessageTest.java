/*
 * Drives the app's push handling from the messaging service onwards. Each test places orders as
 * needed, builds MyFirebaseMessagingService and hands it a RemoteMessage made from key/value
 * pairs. It then checks what followed: activities started, notifications posted, dialogs shown and
 * services stopped. push delivers on its own thread, joins it and then drains the main looper, so
 * work the service posted to the main thread has run before the assertions read it. pushOrder
 * wraps push with the dispatch fields and varies only the order id and status. The last test
 * follows the device token from the orders screen through UpdateUserNotificationService into the
 * signed-in session.
 */
package sd.lemon.food.restaurant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.pushnotification.MyFirebaseMessagingService;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationService;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Push messages delivered to the app's messaging service, and the device token that lets the server send them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Shared by every test, both to resolve string resources for comparison and as the shadow that
     * records started activities and stopped services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reset after ensureStarted so each test starts from the server's initial data, then sign
        // in, because pushes are dropped when no session exists (see
        // pushesAreIgnoredWhenNobodyIsSignedIn).
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so screens one test opened are closed
        // before the next one starts.
        LiveOrderTest.closeScreens();
    }

    @Test
    public void newOrderPushOpensTheAlert() {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        // Status 1 is the new-dispatch case; the alert activity is started directly and a
        // notification is posted alongside it.
        pushOrder(orderId, 1);

        // getNextStartedActivity consumes the intent, so each intent can be read only once.
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveOrderActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(orderId, alert.getStringExtra("EXTRA_ORDER_ID"));
        // The expected counter is checked as a long; getLongExtra returns the default 0 when the
        // extra is missing, which fails this assertion.
        assertEquals(300_000L, alert.getLongExtra("EXTRA_COUNTER", 0));
        assertEquals(app.getString(R.string.you_have_new_dispatch), title(LiveOrderTest.notification(orderId)));
    }

    @Test
    public void acceptingAnOrderThatTimedOutShowsTheTimedOutDialog() throws InterruptedException {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID, 1, 500);
        pushOrder(orderId, 1);
        // LiveOrderTest.open builds the alert screen from the intent the push started.
        Activity screen = LiveOrderTest.open(shadowOf(app).getNextStartedActivity());
        // A real sleep on the test thread before Accept is tapped; the test expects the order to
        // count as timed out by then.
        Thread.sleep(600);

        LiveOrderTest.click(screen.findViewById(R.id.acceptButton));
        // The constant goes on the left of equals because message() returns null until an
        // AlertDialog is the latest dialog.
        TestSupport.waitFor(() -> app.getString(R.string.order_is_timeout).equals(message()));
        // Confirming the timeout dialog is expected to leave the alert and start OrderActivity.
        LiveOrderTest.clickPositive(ShadowDialog.getLatestDialog());
        assertEquals(OrderActivity.class.getName(), LiveOrderTest.waitForActivity(screen).getComponent().getClassName());
    }

    @Test
    public void cancelPushShowsItsNotificationAndClosesTheAlert() {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        pushOrder(orderId, 1);
        Activity screen = LiveOrderTest.open(shadowOf(app).getNextStartedActivity());

        // A second push for the same order, this time with status 9, arrives while its alert is
        // still open.
        pushOrder(orderId, 9);

        // The cancel push posts its own notification for the order, with the canceled title.
        assertEquals(app.getString(R.string.dispatch_has_been_canceled), title(LiveOrderTest.notification(orderId)));
        assertEquals(app.getString(R.string.order_canceled_by_client_msg), message());
        LiveOrderTest.clickPositive(ShadowDialog.getLatestDialog());
        assertEquals(OrderActivity.class.getName(), LiveOrderTest.waitForActivity(screen).getComponent().getClassName());
    }

    @Test
    public void statusChangePushUpdatesTheOrdersScreenAndStopsTheLiveService() {
        // The orders screen loads the restaurant's status; the spinner reaching position 1 shows
        // that load has finished before the push arrives.
        Activity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Spinner statuses = orders.findViewById(R.id.statusesSpinner);
        TestSupport.waitFor(() -> statuses.getSelectedItemPosition() == 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, OrderService.class);
        // OrderService is listed as running in the shadow ActivityManager before the push, since
        // the final assertion expects the push to stop it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        // A status push carries no order fields; status_id 0 is expected to move the spinner to
        // position 0.
        push("notification_type", "restaurant_status_changed", "status_id", "0");

        assertEquals(0, statuses.getSelectedItemPosition());
        assertEquals(OrderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void generalMessageNotificationOpensTheLatestMessage() throws PendingIntent.CanceledException {
        push("notification_type", "notification_message", "notification_title", "Menu prices change on Sunday");
        // Two general messages are pushed; the later one is expected to replace the earlier one
        // under notification id 0.
        push("notification_type", "notification_message", "notification_title", "Staff meeting at 4 pm");
        String canceled = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        // A cancel notification is posted and tapped in between, and its started activity is
        // consumed, so the getNextStartedActivity call below sees only the intent from the message
        // notification.
        pushOrder(canceled, 9);
        LiveOrderTest.notification(canceled).contentIntent.send();
        shadowOf(app).getNextStartedActivity();

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Staff meeting at 4 pm", title(shown));
        shown.contentIntent.send();
        Intent opens = shadowOf(app).getNextStartedActivity();
        // Opening OrderActivity with the notification's intent is expected to show a
        // MaterialDialog whose custom view holds the message text.
        Robolectric.buildActivity(OrderActivity.class, opens).setup();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals("Staff meeting at 4 pm", ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
    }

    @Test
    public void pushesAreIgnoredWhenNobodyIsSignedIn() {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        // The session is cleared only after placing the order, so the order exists and only the
        // missing sign-in differs.
        SessionSupport.clear();

        pushOrder(orderId, 1);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(LiveOrderTest.notification(orderId));
    }

    @Test
    public void ordersScreenSendsTheDeviceToken() {
        Robolectric.buildActivity(OrderActivity.class).setup();
        Intent update = null;
        // Drains every service the orders screen started and keeps the last
        // UpdateUserNotificationService intent; if none was started, update stays null and the
        // next assertion throws.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(UpdateUserNotificationService.class.getName())) update = next;
        }
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, update.getStringExtra("EXTRA_REFRESH_TOKEN"));

        // Runs the service with the captured intent as start id 1; the token reaches the session
        // asynchronously, hence waitFor.
        Robolectric.buildService(UpdateUserNotificationService.class, update).create().startCommand(0, 1);

        TestSupport.waitFor(() -> token.equals(SessionSupport.session().getDeviceGcmToken()));

        // A fresh instance with no intent has no token to send and is expected to stop itself.
        UpdateUserNotificationService restarted = Robolectric.buildService(UpdateUserNotificationService.class).create().get();
        restarted.onStartCommand(null, 0, 2);   // how the system restarts a sticky service
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    private void pushOrder(String orderId, int status) {
        // Only the order id and status change between calls; the other fields are fixed, and
        // orders_items is an empty JSON array.
        push("dispatch_type", "restaurant_dispatch", "order_id", orderId, "status_id", String.valueOf(status),
                "user_id", "C9001", "created_at", "2024-06-10T13:30:00.000Z", "order_price", "42.5", "orders_items", "[]");
    }

    private void push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        // A new service instance is built for each push, so no state is kept in the service
        // between pushes.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Thread firebase = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));   // Firebase delivers off the main thread
        firebase.start();
        try {
            firebase.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting fails the test instead of letting it go on with delivery
            // unfinished.
            throw new AssertionError(e);
        }
        // Runs the tasks the service posted to the main looper, so callers can assert straight
        // after push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Notification notification) {
        // Returns null if the notification has no title; throws NullPointerException if no
        // notification was found.
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    static String message() {
        // Null when there is no dialog or the latest one is not an AlertDialog; because of
        // String.valueOf, an AlertDialog without a message yields the text "null".
        return ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()) : null;
    }
}
