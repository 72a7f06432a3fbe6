/*
 * Checks the menu categories screen against the server's starting data. The setup signs in as the
 * manager, opens CategoriesActivity and waits for three rows; tests then read the list through
 * rows(), which collects each visible row's category_name text. Data changes either through the
 * screen (the add sheet, the row popup via choose, sort mode via drag) or directly over HTTP with
 * atServer. waitFor then polls until the list matches. atServer is package-visible and
 * CategoryItemsActivityTest imports it too.
 */
package sd.lemon.food.restaurant.menu.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.testing.TestSupport.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {
    private CategoriesActivity activity;
    private RecyclerView list;

    @Before
    public void signInAndOpenCategories() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(StandInServer.MANAGER_MOBILE);
        ActivityController<CategoriesActivity> controller = Robolectric.buildActivity(CategoriesActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view);
        // Three rows mean the first load from the server is done; every test relies on starting
        // from that state.
        waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void listsTheRestaurantsCategoriesInTheirOrderAndRefreshesOnPull() throws IOException {
        // Each row shows the Arabic name, a space, then the English name, in the server's order.
        assertEquals(List.of("برجر Burgers", "أطباق جانبية Sides", "مشروبات Drinks"), rows());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // The new category exists only at the server; the screen still shows three rows until it
        // reloads.
        atServer("POST", "menu_categories", "{\"restaurant_id\":\"R1001\",\"name_en\":\"Salads\",\"name_ar\":\"سلطات\"}");
        View refresh = activity.findViewById(R.id.swiperefreshlayout);
        long t = SystemClock.uptimeMillis();
        // A synthetic pull-down on the SwipeRefreshLayout: down at y 20, moves to 120 and 300 over
        // 100 ms, then up, a 280 px downward drag, which triggers its refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 120, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 300, 0));
        waitFor(() -> list.getChildCount() == 4);
        // The added category shows up fourth, after the three existing ones.
        assertEquals("سلطات Salads", rows().get(3));
    }

    @Test
    public void leavingWhileTheCategoriesLoadShowsThemOnReturn() {
        ActivityController<CategoriesActivity> controller = Robolectric.buildActivity(CategoriesActivity.class);
        // Setup, pause and stop run inside whileRequestsWait, so the screen is stopped before its
        // categories load finishes.
        TestSupport.whileRequestsWait(() -> controller.setup().pause().stop());
        controller.restart().resume();
        // The restarted screen must still show the three rows once the pending load completes.
        RecyclerView shown = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> shown.getChildCount() == 3);
    }

    @Test
    public void addsACategoryAndRefusesAnEmptyName() {
        activity.findViewById(R.id.fab_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.english_name_edit_text)).setText("Salads");
        sheet.findViewById(R.id.button_save).performClick();
        // Runs the posted work so the Snackbar view is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // With the Arabic name empty the save is refused and the sheet stays open.
        assertTrue(sheet.isShowing());
        ViewGroup coordinator = activity.findViewById(R.id.coordinator);
        // The Snackbar is the last child added to the coordinator; its first child is taken as the
        // message TextView.
        View snackbar = ((ViewGroup) coordinator.getChildAt(coordinator.getChildCount() - 1)).getChildAt(0);
        assertEquals(activity.getString(R.string.arabic_category_name_empty), ((TextView) snackbar).getText().toString());

        ((EditText) sheet.findViewById(R.id.arabic_name_edit_text)).setText("سلطات");
        sheet.findViewById(R.id.button_save).performClick();
        // With both names filled in, saving closes the sheet at once, before the server answers.
        assertFalse(sheet.isShowing());
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("سلطات Salads", rows().get(3));
    }

    @Test
    public void renamesACategoryFromItsPopup() {
        choose(0, R.id.action_edit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The edit sheet opens filled in with the row's current English name.
        assertEquals("Burgers", ((EditText) sheet.findViewById(R.id.english_name_edit_text)).getText().toString());
        ((EditText) sheet.findViewById(R.id.english_name_edit_text)).setText("Beef burgers");
        sheet.findViewById(R.id.button_save).performClick();
        // Only the English name changed, so the Arabic part of the row stays the same.
        waitFor(() -> rows().get(0).equals("برجر Beef burgers"));
    }

    @Test
    public void deletesACategoryAfterConfirming() {
        // Row 1 is Sides; deleting it leaves Burgers and Drinks.
        choose(1, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("برجر Burgers", "مشروبات Drinks"), rows());

        // Both rows are deleted before either answer is in.
        TestSupport.whileRequestsWait(() -> {
            // Each pass deletes the current row 0 or 1 of the two left; the idle lets the popup
            // and dialog of one pass finish before the next row is chosen.
            for (int row = 0; row < 2; row++) {
                choose(row, R.id.action_delete);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        // Both delete answers arriving late must still leave the list empty.
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void sortModeDragsARowAndSavesTheOrder() {
        activity.findViewById(R.id.action_sort).performClick();
        // Moves Drinks from the bottom to the top; the list changes at once, before anything is
        // saved.
        drag(2, 0);
        assertEquals(List.of("مشروبات Drinks", "برجر Burgers", "أطباق جانبية Sides"), rows());
        activity.findViewById(R.id.action_save_order).performClick();
        // A shown dialog marks the end of the save; a freshly opened screen then proves the server
        // kept the new order.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        CategoriesActivity reopened = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView reopenedList = reopened.findViewById(R.id.recycler_view);
        waitFor(() -> reopenedList.getChildCount() == 3);
        assertEquals("مشروبات Drinks", ((TextView) reopenedList.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
    }

    @Test
    public void aFailedSortPutsTheOldOrderBack() throws IOException {
        // Deletes category 13 at the server behind the screen's back; the test expects the later
        // order save to fail.
        atServer("DELETE", "menu_categories/13", null);
        activity.findViewById(R.id.action_sort).performClick();
        drag(2, 0);
        activity.findViewById(R.id.action_save_order).performClick();
        // After the failure the screen is expected to restore the order it showed before the drag.
        waitFor(() -> rows().get(0).equals("برجر Burgers"));
        assertEquals(List.of("برجر Burgers", "أطباق جانبية Sides", "مشروبات Drinks"), rows());
    }

    @Test
    public void aRowOpensItsCategorysItems() {
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryItemsActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the tapped row's Category as a Serializable extra; row 1 is
        // category 12.
        assertEquals(12, ((Category) started.getSerializableExtra("category")).getCategoryId());
    }

    /** Changes the restaurant's data at the server behind the screen's back, as another device would. */
    static void atServer(String method, String path, String json) throws IOException {
        // Uses the same access token as the app's session, so the server applies the change to the
        // signed-in restaurant.
        String token = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().session().getAccessToken();
        // A null json sends no body; OkHttp refuses that for POST and PUT, so those callers must
        // pass JSON.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        // execute is synchronous, so the change is made before atServer returns; the response is
        // closed without checking its status.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8090/api/restaurant_dashboard/" + path)
                .header("Authorization", "Bearer " + token).method(method, body).build()).execute().close();
    }

    /** Long-presses the row, then moves it up one row at a time, as a finger would. */
    private void drag(int from, int to) {
        // All events share one down time t and only their event times differ.
        long t = SystemClock.uptimeMillis();
        float[] centres = new float[list.getChildCount()];
        // Row centres are measured once, before any move, so each move targets the position a row
        // held at the start.
        for (int i = 0; i < centres.length; i++) centres[i] = (list.getChildAt(i).getTop() + list.getChildAt(i).getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, centres[from], 0));
        // Advancing the main looper clock by a second lets the long press fire and start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only upward moves are made: for drag(2, 0) the finger goes to centres[1] and then
        // centres[0]; if to is not below from, no move is sent.
        for (int i = from - 1; i >= to; i--) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, centres[i], 0));
            // Idling after each step lets the list swap rows before the next move.
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, centres[to], 0));
    }

    private void choose(int row, int action) {
        list.getChildAt(row).findViewById(R.id.more_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item's listener is called directly instead of clicking the popup, which has no
        // views to click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(action));
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Only rows attached to the RecyclerView are read, so the result holds the visible rows,
        // not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        }
        return names;
    }
}
