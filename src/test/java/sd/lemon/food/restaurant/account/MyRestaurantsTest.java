/*
 * Signs in as the employee, whose account holds two restaurants, with no current restaurant
 * chosen. The test then walks the restaurant list: continuing without a choice is refused, ticking
 * one row's current box stores it in the session, its notification box can be turned on, and
 * continuing then opens the orders screen. row() finds a row by the id text each row shows.
 */
package sd.lemon.food.restaurant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Choose the current restaurant and its notifications, then continue to the orders. */
@RunWith(RobolectricTestRunner.class)
public class MyRestaurantsTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.EMPLOYEE_MOBILE);
        // Clearing the restaurant after signIn makes the screen open with none chosen, so the
        // refusal to continue can be checked.
        SessionSupport.session().clearRestaurant();
    }

    /**
     * Only attached children are scanned, so a row that is not laid out is not found and null
     * comes back.
     */
    private static View row(RecyclerView list, String restaurantId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (restaurantId.equals(((TextView) row.findViewById(R.id.restaurant_id)).getText().toString())) return row;
        }
        return null;
    }

    @Test
    public void choosesTheCurrentRestaurantAndItsNotificationsThenContinues() {
        MyRestaurantsActivity activity = Robolectric.buildActivity(MyRestaurantsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        activity.findViewById(R.id.button_continue).performClick();
        // Without a current restaurant, continue only shows this toast and starts nothing.
        assertEquals("Please Select a Restaurant First.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        CheckBox current = row(list, StandInServer.OTHER_RESTAURANT_ID).findViewById(R.id.current_restaurant);
        assertFalse(current.isChecked());
        current.performClick();
        TestSupport.waitFor(() -> SessionSupport.session().getRestaurant() != null);
        assertEquals(StandInServer.OTHER_RESTAURANT_ID, SessionSupport.session().getRestaurant().getRestaurantId());
        assertEquals(activity.getString(R.string.operation_completed_successfully), ShadowToast.getTextOfLatestToast());

        CheckBox notify = row(list, StandInServer.OTHER_RESTAURANT_ID).findViewById(R.id.enable_notification);
        assertFalse(notify.isChecked());
        // Resetting the toast record makes the count below reflect only the toast from the
        // notification click.
        ShadowToast.reset();
        notify.performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The row is looked up again on each poll rather than reusing notify, so the check reads
        // whatever view now shows that restaurant.
        TestSupport.waitFor(() -> ((CheckBox) row(list, StandInServer.OTHER_RESTAURANT_ID).findViewById(R.id.enable_notification)).isChecked());
        // Choosing one restaurant leaves the other row's current box unticked, so at most one is
        // current.
        assertTrue(((CheckBox) row(list, StandInServer.OTHER_RESTAURANT_ID).findViewById(R.id.current_restaurant)).isChecked());
        assertFalse(((CheckBox) row(list, StandInServer.RESTAURANT_ID).findViewById(R.id.current_restaurant)).isChecked());

        activity.findViewById(R.id.button_continue).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Continuing also finishes the list, so it does not stay under the orders screen.
        assertTrue(activity.isFinishing());
    }
}
