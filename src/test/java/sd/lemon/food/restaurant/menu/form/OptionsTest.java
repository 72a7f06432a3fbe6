/*
 * Robolectric tests for the options list and the add and edit option screens, checked both in the
 * list's rows and by reading options back from the local server with filter=all. Each test starts
 * from the same reset data and a fresh sign-in. List screens are first allowed to settle, so no
 * start-up request is still running when the visibility spinner is changed.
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.menu.option.add.AddOptionActivity;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Before
    public void signIn() {
        // Resetting before signing in gives every test the same two seeded options, O1 and O2.
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(StandInServer.MANAGER_MOBILE);
    }

    @Test
    public void listsFiltersAndDeletesOptions() {
        OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The default filter lists one option, the "الحجم" row.
        settled(() -> rows.getChildCount() == 1 && row(rows, "الحجم") != null);

        ((Spinner) activity.findViewById(R.id.spinner_visibility)).setSelection(1, false);
        // Filter position 1 lists only "إضافات" instead.
        TestSupport.waitFor(() -> rows.getChildCount() == 1 && row(rows, "إضافات") != null);

        delete(rows, "إضافات");
        TestSupport.waitFor(() -> rows.getChildCount() == 0);
        // The deleted row is gone on the server too: O2 no longer appears even with filter=all.
        assertNull(find(get("options?restaurant_id=R1001&filter=all").getAsJsonArray(), "option_id", "O2"));
    }

    @Test
    public void keepsTheFilterWhenTheScreenIsRecreated() {
        ActivityController<OptionsActivity> controller = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup();
        settled(() -> ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getChildCount() == 1);
        ((Spinner) controller.get().findViewById(R.id.spinner_visibility)).setSelection(1, false);
        settled(() -> row(controller.get().findViewById(R.id.recycler_view), "إضافات") != null);

        // recreate destroys the activity and builds a new one; controller.get then returns the new
        // instance, so the views are looked up again on each check.
        controller.recreate();
        // The default filter shows only "الحجم", so finding "إضافات" again means the selected
        // filter survived recreation.
        settled(() -> row(controller.get().findViewById(R.id.recycler_view), "إضافات") != null);
    }

    @Test
    public void deletesTwoOptionsOneRightAfterTheOther() {
        OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settled(() -> rows.getChildCount() == 1);
        ((Spinner) activity.findViewById(R.id.spinner_visibility)).setSelection(2, false);
        // Filter position 2 lists both options.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);

        // Both deletes are issued back to back inside whileRequestsWait; the list must still end
        // empty, with neither removal lost when the answers come in.
        TestSupport.whileRequestsWait(() -> {
            delete(rows, "الحجم");
            delete(rows, "إضافات");
        });
        TestSupport.waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void addsAnOptionOnceItsMaxIsNotBelowItsMin() {
        OptionsActivity list = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup().get();
        list.findViewById(R.id.fab_add).performClick();
        AddOptionActivity activity = next(list, AddOptionActivity.class);
        type(activity, R.id.option_name_ar, "صوص");
        type(activity, R.id.option_name_en, "Sauce");
        // Choosing multiple selection is what makes the min and max fields count; min 3 with max 2
        // is entered first.
        activity.findViewById(R.id.multi_selection_radio).performClick();
        type(activity, R.id.option_min, "3");
        type(activity, R.id.option_max, "2");
        activity.findViewById(R.id.button_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog hiding marks the end of the first save attempt.
        TestSupport.waitFor(() -> !loading.isShowing());
        // The screen stays open and the server still has just its two options, so the save with
        // max below min created nothing.
        assertFalse(activity.isFinishing());
        assertEquals(2, get("options?restaurant_id=R1001&filter=all").getAsJsonArray().size());

        // Raising max to 4, above min 3, lets the same screen save.
        type(activity, R.id.option_max, "4");
        activity.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the created option under the "option" extra, and its id is used to
        // find it on the server.
        Option returned = (Option) shadowOf(activity).getResultIntent().getSerializableExtra("option");
        JsonObject sauce = find(get("options?restaurant_id=R1001&filter=all").getAsJsonArray(), "option_id", returned.getOptionId());
        assertEquals("Sauce", sauce.get("name_en").getAsString());
        // Type 2 is what the server holds for an option saved with the multiple-selection radio
        // chosen.
        assertEquals(2, sauce.get("type").getAsInt());
        assertEquals(4, sauce.get("max").getAsInt());
        // The list shows the new option only after it is handed the add screen's result.
        returnResult(list, activity);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> row(rows, "صوص") != null);
    }

    @Test
    public void editsAnOptionFromTheList() {
        OptionsActivity list = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> row(rows, "الحجم") != null);
        row(rows, "الحجم").findViewById(R.id.more_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the edit item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_edit));
        AddOptionActivity activity = next(list, AddOptionActivity.class);
        // The edit screen opens filled with the option's stored values.
        assertEquals("Size", ((EditText) activity.findViewById(R.id.option_name_en)).getText().toString());
        type(activity, R.id.option_name_ar, "المقاس");
        activity.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(activity::isFinishing);
        returnResult(list, activity);
        TestSupport.waitFor(() -> row(rows, "المقاس") != null);
        JsonObject size = find(get("options?restaurant_id=R1001&filter=all").getAsJsonArray(), "option_id", "O1");
        assertEquals("المقاس", size.get("name_ar").getAsString());
        // Only the Arabic name was changed, so the type stays 1.
        assertEquals(1, size.get("type").getAsInt());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
