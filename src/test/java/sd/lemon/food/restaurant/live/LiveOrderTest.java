package sd.lemon.food.restaurant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationService;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** New orders reach the signed-in manager over the stand-in's socket.io while the live service runs. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderTest {
    private static final String RESTAURANT = StandInServer.RESTAURANT_ID;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can destroy the service after each test.
     */
    private ServiceController<OrderService> service;
    /**
     * Static so the static open() can record every alert controller it builds for closeScreens()
     * to destroy.
     */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        service = Robolectric.buildService(OrderService.class).create().startCommand(0, 1);
        // Orders are only placed once the socket is connected, so each test's new-order event can
        // reach the service.
        TestSupport.waitFor(() -> service.get().getSocketManager().isConnected());
    }

    @After
    public void tearDown() {
        // service stays null if setUp failed before the service was built.
        if (service != null) service.destroy();
        closeScreens();
    }

    /** Alerts left open would still answer the next test's cancel events. */
    static void closeScreens() {
        for (ActivityController<?> screen : screens) screen.destroy();
        screens.clear();
    }

    @Test
    public void placedOrdersArriveAsNotificationsAndAlerts() {
        // OrderService runs in the foreground; its notification title shows the app is online.
        Notification online = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.lemon_online), online.extras.getString(Notification.EXTRA_TITLE));

        // Two orders are placed at once; each one must yield its own alert and its own
        // notification.
        for (String orderId : new String[]{StandInServer.placeOrder(RESTAURANT), StandInServer.placeOrder(RESTAURANT)}) {
            Intent alert = alertFor(orderId);
            assertTrue(alert.getLongExtra("EXTRA_COUNTER", 0) > 200_000);
            Notification shown = notification(orderId);
            assertEquals(app.getString(R.string.you_have_new_dispatch), shown.extras.getString(Notification.EXTRA_TITLE));
            // A full-screen intent is what lets the alert open over other apps.
            assertNotNull(shown.fullScreenIntent);
        }
    }

    @Test
    public void alertShowsTheOrderThenReturnsToOrdersWhenTimeRunsOut() {
        // With no click at all, this alert must return to the orders screen on its own.
        String orderId = StandInServer.placeOrder(RESTAURANT, 1, 2_000);
        Activity screen = open(alertFor(orderId));

        // The order id is shown after a hash and space.
        assertEquals("# " + orderId, text(screen, R.id.orderIdTextView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clientInfoViewGroup).getVisibility());
        // The placed order carries two items, and the alert lists both.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.orderItemsRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.deliveryDateViewGroup).getVisibility());
        // The intent read here is the one the alert starts by itself when its time runs out.
        assertEquals(OrderActivity.class.getName(), waitForActivity(screen).getComponent().getClassName());
    }

    @Test
    public void acceptingSendsTheOrderToTheAcceptedStatus() {
        String orderId = StandInServer.placeOrder(RESTAURANT);
        Activity screen = open(alertFor(orderId));

        click(screen.findViewById(R.id.acceptButton));

        Intent next = waitForActivity(screen);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // The status comes back from the server, proving the accept request was sent, not just
        // that the screen closed.
        assertEquals(Order.Status.ACCEPTED_BY_STORE, serverOrder(orderId).getStatus());
    }

    @Test
    public void aScheduledOrderIsAcceptedOnlyWithAReadyTime() {
        String orderId = StandInServer.placeOrder(RESTAURANT, 2, 5 * 60_000L);
        Activity screen = open(alertFor(orderId));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deliveryDateViewGroup).getVisibility());

        // Accepting a scheduled order without a ready time shows a message instead of sending, and
        // the order stays pending.
        click(screen.findViewById(R.id.acceptButton));
        assertEquals(app.getString(R.string.delivery_date_required_message), PushMessageTest.message());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(Order.Status.PENDING, serverOrder(orderId).getStatus());

        // Tapping the ready time opens a date picker and then a time picker; confirming both fills
        // the field.
        click(screen.findViewById(R.id.deliveryTimeTextView));
        clickPositive(ShadowDialog.getLatestDialog());   // the date
        clickPositive(ShadowDialog.getLatestDialog());   // the time
        assertTrue(text(screen, R.id.deliveryTimeTextView).length() > 0);
        click(screen.findViewById(R.id.acceptButton));

        waitForActivity(screen);
        Order accepted = serverOrder(orderId);
        assertEquals(Order.Status.ACCEPTED_BY_STORE, accepted.getStatus());
        // The accept request carries the chosen ready time, which the server stores.
        assertNotNull(accepted.getEstimatedReadyAt());
    }

    @Test
    public void rejectingGoesThroughTheReasonsAndClosesTheAlert() {
        String orderId = StandInServer.placeOrder(RESTAURANT);
        Activity screen = open(alertFor(orderId));

        click(screen.findViewById(R.id.rejectButton));
        // Rejecting opens the reasons screen with the order id and REJECT mode instead of sending
        // at once.
        Intent reasons = shadowOf(screen).getNextStartedActivity();
        assertEquals(CancelReasonsActivity.class.getName(), reasons.getComponent().getClassName());
        assertEquals(orderId, reasons.getStringExtra(CancelReasonsActivity.dispatchIdExtra));
        assertEquals(CancelReasonsFragment.Mode.REJECT, reasons.getSerializableExtra(CancelReasonsActivity.dispatchModeExtra));

        Activity reasonsScreen = Robolectric.buildActivity(CancelReasonsActivity.class, reasons).setup().get();
        // StatefulRecyclerView wraps the RecyclerView, which must be reached before its rows can
        // be read.
        RecyclerView list = ((StatefulRecyclerView) reasonsScreen.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.cancelReasonViewGroup));
        // Choosing a reason asks for confirmation; the reject is only sent after the positive
        // button.
        clickPositive(ShadowDialog.getLatestDialog());
        TestSupport.waitFor(reasonsScreen::isFinishing);
        assertEquals(Order.Status.REJECTED_BY_STORE, serverOrder(orderId).getStatus());

        // Robolectric does not pass results back between activities, so the reasons screen's
        // result code is handed to the alert, which must then finish.
        shadowOf(screen).receiveResult(reasons, shadowOf(reasonsScreen).getResultCode(), null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void customerCancelClosesTheAlert() {
        String orderId = StandInServer.placeOrder(RESTAURANT);
        Activity screen = open(alertFor(orderId));

        // A cancel on the server reaches the open alert as an event, shown as a message and as a
        // replaced notification.
        StandInServer.cancelOrder(orderId);
        TestSupport.waitFor(() -> app.getString(R.string.order_canceled_by_client_msg).equals(PushMessageTest.message()));
        assertEquals(app.getString(R.string.dispatch_has_been_canceled), notification(orderId).extras.getString(Notification.EXTRA_TITLE));

        // Confirming the cancel message returns the alert to the orders screen.
        clickPositive(ShadowDialog.getLatestDialog());
        assertEquals(OrderActivity.class.getName(), waitForActivity(screen).getComponent().getClassName());
    }

    /** The new-order work the live service hands on is run, and the alert it starts is returned. */
    private Intent alertFor(String orderId) {
        Intent[] work = new Intent[1];
        TestSupport.waitFor(() -> {
            // getNextStartedService consumes each intent it returns, so intents for other services
            // are dropped while searching.
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent().getClassName().equals(OrderNotificationService.class.getName())) work[0] = next;
            return work[0] != null;
        });
        // Robolectric only records the started service, so OrderNotificationService is built and
        // run here with the intent that was handed on.
        Robolectric.buildService(OrderNotificationService.class, work[0]).create().startCommand(0, 1);
        Intent[] alert = new Intent[1];
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Started activities are drained until one carries this order's id, skipping alerts
            // left from other orders.
            if (next != null && orderId.equals(next.getStringExtra("EXTRA_ORDER_ID"))) alert[0] = next;
            return alert[0] != null;
        });
        assertEquals(LiveOrderActivity.class.getName(), alert[0].getComponent().getClassName());
        return alert[0];
    }

    static Activity open(Intent alert) {
        ActivityController<LiveOrderActivity> controller = Robolectric.buildActivity(LiveOrderActivity.class, alert).setup();
        screens.add(controller);
        Activity screen = controller.get();
        // A hidden progress bar means the order details have loaded and the views hold their
        // values.
        TestSupport.waitFor(() -> screen.findViewById(R.id.orderDetailsProgressBar).getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Polls because the next screen is started asynchronously; the intent is consumed once
     * returned.
     */
    static Intent waitForActivity(Activity from) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static Order serverOrder(String orderId) {
        OrderRetrofitService orders = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent()
                .foodApiRetrofit().create(OrderRetrofitService.class);
        // The order is read fresh from the server with the signed-in token, so status checks do
        // not depend on the screen.
        return orders.getOrderById(orderId).toBlocking().first().body();
    }

    static Notification notification(String orderId) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the integer after the first 14 characters of the order id, so
        // this only works for ids of that shape.
        return shadowOf(manager).getNotification(Integer.parseInt(orderId.substring(14)));
    }

    static void clickPositive(Dialog dialog) {
        // The cast is to the platform AlertDialog, the kind these screens show.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks and lets the main looper run what the click posts (ButterKnife lets the next click through after it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // Reads the text a screen shows in the given view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
