/*
 * Checks the points balance screen and the paged transactions list against StandInServer's seed
 * data, signed in as the manager. setUp starts the server if needed, resets it and signs in, so
 * every test begins from the same balance and transactions. The screens load asynchronously, so
 * each check polls with TestSupport.waitFor before asserting.
 */
package sd.lemon.food.restaurant.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** The points balance, and its transactions page by page. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() {
        // Reset comes before sign-in, since reset forgets tokens and would revoke the new session.
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }

    @Test
    public void showsTheBalanceAndOpensTheTransactions() {
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        TextView balance = points.findViewById(R.id.balanceTextView);
        // The balance arrives from the server after setup, so the test waits for text before
        // reading it.
        TestSupport.waitFor(() -> balance.getText().length() > 0);
        assertEquals("1250.75", balance.getText().toString());
        assertEquals(points.getColor(R.color.green), balance.getCurrentTextColor());

        points.findViewById(R.id.transactionsDetailsButton).performClick();
        Intent[] next = new Intent[1];
        // The array holds the intent caught inside the polling lambda, which cannot assign a local
        // variable.
        TestSupport.waitFor(() -> (next[0] = shadowOf(points).getNextStartedActivity()) != null);
        assertEquals(BalanceTransactionsActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void pagesThroughTheTransactionsUntilAnEmptyPage() {
        BalanceTransactionsActivity activity = Robolectric.buildActivity(BalanceTransactionsActivity.class).setup().get();
        RecyclerView list = ((StatefulRecyclerView) activity.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        // The first page holds 10 transactions with id 113 on top, and the second row's amount is
        // expected in red.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("113", ((TextView) list.getChildAt(0).findViewById(R.id.idTextView)).getText().toString());
        assertEquals(activity.getColor(R.color.red), ((TextView) list.getChildAt(1).findViewById(R.id.amountTextView)).getCurrentTextColor());

        // Scrolling far past the end requests the next page, which adds 3 more rows, with ids
        // running down to 101 at index 12.
        list.scrollBy(0, 10_000);
        // The second condition waits until row 12 has been laid out, not merely counted.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13 && list.getChildAt(12).findViewById(R.id.idTextView) != null);
        assertEquals("101", ((TextView) list.getChildAt(12).findViewById(R.id.idTextView)).getText().toString());

        list.scrollBy(0, 10_000);
        // A 14th row appears while the next page is requested and goes away when that page comes
        // back empty, leaving 13 and loading no more.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 14);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aRevokedTokenReturnsToLogin() {
        // A second reset forgets the token the sign-in just obtained, so the screen's requests are
        // refused and it is expected to open LoginActivity.
        StandInServer.reset();
        BalanceTransactionsActivity activity = Robolectric.buildActivity(BalanceTransactionsActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
