package sd.lemon.food.restaurant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.orders.OrdersTesting.rows;
import static sd.lemon.food.restaurant.orders.OrdersTesting.visibleList;
import static sd.lemon.food.restaurant.testing.TestSupport.withText;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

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
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Orders by status, the restaurant status, an accepted order made ready. */
@RunWith(RobolectricTestRunner.class)
public class OrdersScreenTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FULL_SCREEN_INTENT);
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }

    /**
     * The tab strip is the first child of the tab layout; each of its children is one tab.
     */
    private static void selectTab(OrderActivity activity, int position) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        strip.getChildAt(position).performClick();
    }

    /**
     * Sends a downward drag to the list's grandparent, the swipe container, at x 50. The drag goes
     * down at y 10, moves to 200 then 400, and lifts at 400, all with one timestamp, which is
     * enough to start a refresh.
     */
    private static void pullDown(RecyclerView list) {
        ViewGroup swipe = (ViewGroup) list.getParent().getParent();
        long t = System.currentTimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    @Test
    public void listsEachStatusInItsTabPageByPageAndRefreshes() {
        // Nine new orders plus the three seeded make 12 pending, but only the first page of 10
        // shows.
        for (int i = 0; i < 9; i++) StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(7, strip.getChildCount());
        assertEquals("Pending", ((TextView) strip.getChildAt(0)).getText().toString());

        RecyclerView pending = visibleList(activity);
        TestSupport.waitFor(() -> rows(pending) == 10);
        String placed = StandInServer.placeOrder(StandInServer.RESTAURANT_ID);
        // One more order makes 13 on the server. The refresh must reload the first page to show
        // it.
        pullDown(pending);
        TestSupport.waitFor(() -> withText(pending, "# " + placed) != null);
        // Scrolling far past the end reaches the loading row and fetches the next page, so all 13
        // rows end up shown.
        pending.scrollBy(0, 100_000);
        TestSupport.waitFor(() -> rows(pending) == 13);

        // Tab 5 holds the two seeded rejected orders, and tab 3 holds at least one completed
        // order.
        selectTab(activity, 5);
        RecyclerView rejected = visibleList(activity);
        TestSupport.waitFor(() -> rows(rejected) == 2);
        selectTab(activity, 3);
        RecyclerView completed = visibleList(activity);
        TestSupport.waitFor(() -> rows(completed) > 0);
    }

    @Test
    public void showsTheRestaurantStatusAndChangesIt() {
        Application app = RuntimeEnvironment.getApplication();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Spinner statuses = activity.findViewById(R.id.statusesSpinner);
        TestSupport.waitFor(() -> statuses.getAdapter() != null);
        // The seeded restaurant starts Open at position 1, and while open the screen has started
        // OrderService.
        assertEquals(1, statuses.getSelectedItemPosition());
        assertEquals("Open", statuses.getSelectedItem());
        assertTrue(startedServices(app).contains(OrderService.class.getName()));

        // Choosing position 0 closes the restaurant. The idle delivers the selection callback,
        // after which OrderService is stopped.
        statuses.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> OrderService.class.getName().equals(stoppedService(app)));

        // A new orders screen reads the state back from the server, proving Closed was saved.
        Spinner again = Robolectric.buildActivity(OrderActivity.class).setup().get().findViewById(R.id.statusesSpinner);
        TestSupport.waitFor(() -> again.getAdapter() != null);
        assertEquals("Closed", again.getSelectedItem());
    }

    @Test
    public void marksAnAcceptedOrderReadyAndTheReadyTabShowsIt() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The Ready tab is read first to fix its starting count of 2 before the change.
        selectTab(activity, 2);
        TestSupport.waitFor(() -> rows(visibleList(activity)) == 2);
        selectTab(activity, 1);
        RecyclerView accepted = visibleList(activity);
        TestSupport.waitFor(() -> rows(accepted) == 2);

        accepted.getChildAt(0).findViewById(R.id.orderReadyButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed order leaves Accepted, 2 down to 1, and the Ready tab then grows from 2 to
        // 3.
        TestSupport.waitFor(() -> rows(accepted) == 1);

        selectTab(activity, 2);
        TestSupport.waitFor(() -> rows(visibleList(activity)) == 3);
    }

    @Test
    public void aTabWhoseOrdersWentElsewhereIsEmptyAfterARefresh() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView pending = visibleList(activity);
        TestSupport.waitFor(() -> rows(pending) == 3);
        // The same first page the screen shows, up to 10 orders, is fetched through the app's API,
        // and each order is cancelled behind the screen's back.
        for (Order order : OrdersTesting.api().getOrders(StandInServer.RESTAURANT_ID, 1, 10, 0).toBlocking().first().body()) {
            StandInServer.cancelOrder(order.getOrderId());
        }
        pullDown(pending);
        // After a refresh, none of the three orders is pending any more, so the tab shows no rows.
        TestSupport.waitFor(() -> rows(pending) == 0);
    }

    /**
     * Drains and consumes every recorded service start, so a later call only sees starts made
     * after this one.
     */
    private static java.util.List<String> startedServices(Application app) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Consumes one recorded stop and gives null when none is queued, which keeps the polling wait
     * above from throwing.
     */
    private static String stoppedService(Application app) {
        Intent stopped = shadowOf(app).getNextStoppedService();
        return stopped == null ? null : stopped.getComponent().getClassName();
    }
}
