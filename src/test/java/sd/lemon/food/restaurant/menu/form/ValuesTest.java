/*
 * Robolectric tests for the values list and the add and edit value screens, checked in the list's
 * rows and by reading values back from the local server with filter=all. The list is started with
 * a selectedValues extra and, when picking for an option, a position extra; confirming returns the
 * merged selection together with that position. The tests also cover deletes issued back to back,
 * recreation with a filter set, and leaving a screen while its save is still running.
 */
package sd.lemon.food.restaurant.menu.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.delete;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.find;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.get;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.next;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.returnResult;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.row;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.settled;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    @Before
    public void signIn() {
        // Each test starts from the same reset values and a fresh sign-in.
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(StandInServer.MANAGER_MOBILE);
    }

    @Test
    public void picksValuesForAnOptionUnderTheFilter() {
        // V4 is read from the server, so the pre-selected Value matches what the list loads.
        ArrayList<Value> selected = new ArrayList<>();
        selected.add(value("V4"));
        // Position 1 names the option row the picks are for; it must come back unchanged.
        Intent intent = new Intent().putExtra("selectedValues", selected).putExtra("position", 1);
        ValuesActivity activity = Robolectric.buildActivity(ValuesActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The default filter lists three values.
        settled(() -> rows.getChildCount() == 3);

        ((Spinner) activity.findViewById(R.id.spinner_visibility)).setSelection(1, false);
        // Filter position 1 lists two values, "كاتشب" among them.
        TestSupport.waitFor(() -> rows.getChildCount() == 2 && row(rows, "كاتشب") != null);
        row(rows, "كاتشب").performClick();
        // The menu action confirms the picks and sets the result; V4's row is never tapped.
        shadowOf(activity).clickMenuItem(R.id.add_menu_option);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, result.getIntExtra("position", -1));
        List<Value> values = (List<Value>) result.getSerializableExtra("values");
        // The result holds the pre-selected V4 plus the tapped "كاتشب", V5, so a selection made
        // before opening the list is kept.
        assertEquals(2, values.size());
        assertEquals("V4", find(values, "V4").getValueId());
        assertEquals("V5", find(values, "V5").getValueId());
    }

    @Test
    public void keepsTheFilterWhenTheScreenIsRecreated() {
        Intent intent = new Intent().putExtra("selectedValues", new ArrayList<Value>());
        ActivityController<ValuesActivity> controller = Robolectric.buildActivity(ValuesActivity.class, intent).setup();
        settled(() -> ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getChildCount() == 3);
        ((Spinner) controller.get().findViewById(R.id.spinner_visibility)).setSelection(1, false);
        settled(() -> row(controller.get().findViewById(R.id.recycler_view), "كاتشب") != null);

        controller.recreate();
        // Finding "كاتشب" on the new instance shows the filter set before recreation was kept.
        settled(() -> row(controller.get().findViewById(R.id.recycler_view), "كاتشب") != null);
    }

    @Test
    public void deletesAValue() {
        Intent intent = new Intent().putExtra("selectedValues", new ArrayList<Value>());
        ValuesActivity activity = Robolectric.buildActivity(ValuesActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> row(rows, "كبير") != null);

        // Deleting goes through the row's popup menu; the server check below shows "كبير" was V2.
        delete(rows, "كبير");
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertNull(row(rows, "كبير"));
        assertNull(MenuFormSupport.find(get("values?restaurant_id=R1001&filter=all").getAsJsonArray(), "value_id", "V2"));

        // Both rows are deleted before either answer is in; the first answer comes back first.
        TestSupport.whileRequestsWait(() -> {
            delete(rows, "عادي");
            delete(rows, "جبنة إضافية");
        });
        // The list ends empty only if the second removal survives the first answer arriving.
        TestSupport.waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void addsAndEditsAValueFromTheList() {
        Intent intent = new Intent().putExtra("selectedValues", new ArrayList<Value>());
        ActivityController<ValuesActivity> list = Robolectric.buildActivity(ValuesActivity.class, intent).setup();
        ValuesActivity activity = list.get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rows.getChildCount() == 3);

        activity.findViewById(R.id.fab_add).performClick();
        AddValueActivity add = next(activity, AddValueActivity.class);
        // The list is paused and stopped while the add screen is in front, and restarted before
        // the result is delivered, as when returning to it.
        list.pause().stop();
        type(add, R.id.value_name_ar, "مايونيز");
        type(add, R.id.value_name_en, "Mayonnaise");
        type(add, R.id.value_price, "2.5");
        // One tap toggles the available box; the final read shows available false.
        add.findViewById(R.id.avaiableCheckBox).performClick();
        add.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(add::isFinishing);
        list.restart().start().resume();
        returnResult(activity, add);
        TestSupport.waitFor(() -> row(rows, "مايونيز") != null);

        row(rows, "مايونيز").findViewById(R.id.more_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_edit));
        AddValueActivity edit = next(activity, AddValueActivity.class);
        // The edit screen shows the stored price as "2.5".
        assertEquals("2.5", ((EditText) edit.findViewById(R.id.value_price)).getText().toString());
        type(edit, R.id.value_price, "3");
        // Toggling the visible box here is what leaves visible false in the final read.
        edit.findViewById(R.id.visibleCheckBox).performClick();
        edit.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(edit::isFinishing);
        returnResult(activity, edit);
        // The row shows the new price as "3" followed by the sdg string, so the list was refreshed
        // from the edit result.
        TestSupport.waitFor(() -> row(rows, "3 " + activity.getString(R.string.sdg)) != null);
        JsonObject mayonnaise = MenuFormSupport.find(get("values?restaurant_id=R1001&filter=all").getAsJsonArray(), "name_en", "Mayonnaise");
        // The server stores the edited price as "3".
        assertEquals("3", mayonnaise.get("price").getAsString());
        assertFalse(mayonnaise.get("available").getAsBoolean());
        assertFalse(mayonnaise.get("visible").getAsBoolean());
    }

    @Test
    public void leavingWhileAValueSavesLeavesTheFormUsable() {
        // The add screen is built on its own, with no intent extras.
        ActivityController<AddValueActivity> add = Robolectric.buildActivity(AddValueActivity.class).setup();
        type(add.get(), R.id.value_name_ar, "مايونيز");
        type(add.get(), R.id.value_name_en, "Mayonnaise");
        type(add.get(), R.id.value_price, "2.5");
        // Save is pressed, and the screen is paused and stopped while its request is still
        // unanswered, so the answer arrives after the screen has left the foreground.
        TestSupport.whileRequestsWait(() -> {
            add.get().findViewById(R.id.button_save).performClick();
            add.pause().stop();
        });
        add.restart().resume();
        // Once back, the loading dialog is no longer showing, so the form can be used again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads the value with that id from the server and turns it into a Value with Gson, for
     * passing in the selectedValues extra.
     */
    private static Value value(String id) {
        return new Gson().fromJson(MenuFormSupport.find(get("values?restaurant_id=R1001&filter=all").getAsJsonArray(), "value_id", id), Value.class);
    }

    /**
     * Finds a Value by id in a returned list; returns null when none matches.
     */
    private static Value find(List<Value> values, String id) {
        for (Value v : values) if (v.getValueId().equals(id)) return v;
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
