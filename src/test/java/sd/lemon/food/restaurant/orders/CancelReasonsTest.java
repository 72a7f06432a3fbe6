package sd.lemon.food.restaurant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.orders.OrdersTesting.serverOrder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Reject an order with a reason (the live order screen's way in); a refused rejection keeps the screen. */
@RunWith(RobolectricTestRunner.class)
public class CancelReasonsTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }

    private static CancelReasonsActivity rejectWithSecondReason(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelReasonsActivity.class)
                .putExtra(CancelReasonsActivity.dispatchIdExtra, orderId)
                .putExtra(CancelReasonsActivity.dispatchModeExtra, CancelReasonsFragment.Mode.REJECT);
        CancelReasonsActivity reasons = Robolectric.buildActivity(CancelReasonsActivity.class, intent).setup().get();
        RecyclerView list = reasons.findViewById(R.id.statefulRecyclerView).findViewById(R.id.contentView);
        // Reasons load asynchronously into the stateful list's content view, so tapping before all
        // four rows exist would miss.
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirm button posts, so the reject request is
        // under way before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
        return reasons;
    }


    @Test
    public void rejectsAPendingOrderWithTheChosenReason() {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        CancelReasonsActivity reasons = rejectWithSecondReason(orderId);
        TestSupport.waitFor(reasons::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reasons).getResultCode());
        assertEquals(Order.Status.REJECTED_BY_STORE, serverOrder(orderId).getStatus());
    }

    @Test
    public void aRefusedRejectionKeepsTheReasonsOpen() {
        String orderId = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        // Cancelling on the client's side first makes the server refuse the store's later
        // rejection.
        StandInServer.cancelOrder(orderId);
        CancelReasonsActivity reasons = rejectWithSecondReason(orderId);
        View progress = reasons.findViewById(R.id.progressBar);
        // The screen is expected to stay, so the wait ends when the progress bar hides rather than
        // on finishing.
        TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
        assertFalse(reasons.isFinishing());
        assertEquals(Order.Status.CANCELED_BY_CLIENT, serverOrder(orderId).getStatus());
    }
}
