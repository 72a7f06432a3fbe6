package sd.lemon.food.restaurant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.orders.OrdersTesting.rows;
import static sd.lemon.food.restaurant.orders.OrdersTesting.serverOrder;
import static sd.lemon.food.restaurant.orders.OrdersTesting.visibleList;
import static sd.lemon.food.restaurant.testing.TestSupport.withText;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** An order opened from its row, accepted (with a ready time when scheduled), made ready, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * Overlay drawing and full-screen-intent permission are set before any activity is built, and
     * sign-in comes last so the session is ready when the orders screen starts.
     */
    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FULL_SCREEN_INTENT);
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }


    /** Taps the row at this position of the tab and returns the intent that opens its details. */
    private static Intent openRow(OrderActivity orders, int tab, int rows, int position) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        // Only the list of the visible page is read; the ViewPager keeps other tabs' pages as
        // children too.
        RecyclerView list = visibleList(orders);
        // Rows load asynchronously. The count of order cards, excluding the loading row, must
        // reach the expected number before a position can be tapped.
        TestSupport.waitFor(() -> rows(list) == rows);
        list.getChildAt(position).performClick();
        // The started intent is captured, not launched, and must target the details screen;
        // callers build the activity from it.
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /**
     * Confirms an alert dialog, then idles the main looper so the work its click posts has run
     * before the next step.
     */
    private static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptsAPendingOrderThenMarksItReadyAndTheListReloads() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Tab 0 is Pending with three orders, and the first row is opened.
        Intent open = openRow(orders, 0, 3, 0);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // The row passes the whole order as a Serializable under EXTRA_DISPATCH, which gives the
        // id to look up on the server.
        String orderId = ((Order) open.getSerializableExtra("EXTRA_DISPATCH")).getOrderId();
        assertNotNull(withText(details.findViewById(R.id.orderIdTextView), "# " + orderId));
        // The first pending order carries two items and the note checked next.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.orderItemsRecyclerView)).getChildCount());
        assertNotNull(withText(details.getWindow().getDecorView(), "No onions please"));
        View accept = details.findViewById(R.id.acceptButton), ready = details.findViewById(R.id.readyButton);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.GONE, ready.getVisibility());

        accept.performClick();
        // Accepting goes through the server; the swap of buttons, ready shown and accept hidden,
        // is the sign it succeeded.
        TestSupport.waitFor(() -> ready.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, accept.getVisibility());
        assertEquals(Order.Status.ACCEPTED_BY_STORE, serverOrder(orderId).getStatus());

        ready.performClick();
        TestSupport.waitFor(() -> ready.getVisibility() == View.GONE);
        assertEquals(Order.Status.READY_BY_STORE, serverOrder(orderId).getStatus());
        // After marking the order ready, the details screen sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // Handing that result to the orders screen makes it reload Pending. There, 3 orders minus
        // the accepted one leaves 2.
        shadowOf(orders).receiveResult(open, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> rows(visibleList(orders)) == 2);
    }

    @Test
    public void aScheduledOrderWantsItsReadyTimeBeforeItIsAccepted() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Pending row 1 is the scheduled order, whose ready-time view is shown.
        Intent open = openRow(orders, 0, 3, 1);
        String orderId = ((Order) open.getSerializableExtra("EXTRA_DISPATCH")).getOrderId();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        View readyTime = details.findViewById(R.id.deliveryTimeTextView);
        assertTrue(readyTime.isShown());

        details.findViewById(R.id.acceptButton).performClick();
        // Accepting without a ready time only shows the required-time message; the server status
        // staying PENDING proves no request went out.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.delivery_date_required_message)));
        assertEquals(Order.Status.PENDING, serverOrder(orderId).getStatus());

        // The first click dismisses the message. Tapping the ready-time view then opens the
        // dialogs that the next two positive clicks confirm in turn, after which acceptance goes
        // through.
        clickPositive(ShadowDialog.getLatestDialog());
        readyTime.performClick();
        clickPositive(ShadowDialog.getLatestDialog());
        clickPositive(ShadowDialog.getLatestDialog());
        details.findViewById(R.id.acceptButton).performClick();
        TestSupport.waitFor(() -> details.findViewById(R.id.readyButton).getVisibility() == View.VISIBLE);
        Order accepted = serverOrder(orderId);
        assertEquals(Order.Status.ACCEPTED_BY_STORE, accepted.getStatus());
        // Acceptance of a scheduled order stores an estimated ready time on the server.
        assertNotNull(accepted.getEstimatedReadyAt());
    }

    @Test
    public void cancelsAnAcceptedOrderWithAReason() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Tab 1 is Accepted with two orders; the first is opened.
        Intent open = openRow(orders, 1, 2, 0);
        String orderId = ((Order) open.getSerializableExtra("EXTRA_DISPATCH")).getOrderId();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();

        details.findViewById(R.id.cancelButton).performClick();
        Intent reasonsIntent = shadowOf(details).getNextStartedActivity();
        // The cancel button opens the reasons screen in CANCEL mode, unlike the REJECT mode used
        // from the live order screen.
        assertEquals(CancelReasonsFragment.Mode.CANCEL, reasonsIntent.getSerializableExtra(CancelReasonsActivity.dispatchModeExtra));
        CancelReasonsActivity reasons = Robolectric.buildActivity(CancelReasonsActivity.class, reasonsIntent).setup().get();
        RecyclerView list = reasons.findViewById(R.id.statefulRecyclerView).findViewById(R.id.contentView);
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        clickPositive(ShadowDialog.getLatestDialog());
        TestSupport.waitFor(reasons::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reasons).getResultCode());
        assertEquals(Order.Status.CANCELED_BY_STORE, serverOrder(orderId).getStatus());

        // When the reasons screen returns OK, the details screen finishes at once and passes
        // RESULT_OK on to its own caller.
        shadowOf(details).receiveResult(reasonsIntent, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void tellsWhenTheCustomerCancelsTheOrderOnScreen() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Intent open = openRow(orders, 0, 3, 2);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // The order is cancelled on the server while the details screen is open. The screen must
        // notice by itself, so the test polls for a showing dialog.
        StandInServer.cancelOrder(((Order) open.getSerializableExtra("EXTRA_DISPATCH")).getOrderId());
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.order_was_canceled_msg)));
        clickPositive(ShadowDialog.getLatestDialog());
        assertTrue(details.isFinishing());
    }
}
