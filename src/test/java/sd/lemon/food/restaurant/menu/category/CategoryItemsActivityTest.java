/*
 * Checks one category's items screen, reached as a user would reach it. The setup opens the
 * categories screen, taps its first row and builds CategoryItemsActivity from the intent that tap
 * started, then waits for two item rows. Tests act on rows through row and text, set visibility
 * through the radio dialog in choose, delete through a confirm dialog and check the intents the
 * add button and each edit button start. Changes made at the server with
 * CategoriesActivityTest.atServer appear only after the screen reloads.
 */
package sd.lemon.food.restaurant.menu.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.menu.category.CategoriesActivityTest.atServer;
import static sd.lemon.food.restaurant.testing.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;
import sd.lemon.food.restaurant.menu.item.additem.AddItemActivity;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemsActivityTest {
    /**
     * The controller is kept so tests can drive the screen's lifecycle themselves.
     */
    private ActivityController<CategoryItemsActivity> controller;
    private CategoryItemsActivity activity;
    private RecyclerView list;

    /** Signs in as the manager, opens the categories and taps "Burgers", whose two items carry options. */
    @Before
    public void openTheBurgersItems() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(StandInServer.MANAGER_MOBILE);
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.recycler_view);
        waitFor(() -> categoryList.getChildCount() == 3);
        categoryList.getChildAt(0).performClick();
        // Building from the tap's own intent gives the screen the category extra exactly as the
        // categories screen sent it.
        controller = Robolectric.buildActivity(CategoryItemsActivity.class, shadowOf(categories).getNextStartedActivity()).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void listsTheCategorysItemsWithTheirPictures() {
        assertEquals("برجر كلاسيك", text(0, R.id.item_title));
        assertEquals("لحم، خس، طماطم", text(0, R.id.item_description));
        // The price is shown as plain text with no currency or decimals.
        assertEquals("55", text(1, R.id.item_price));
        // The picture must have loaded into the row's ImageView.
        assertNotNull(((ImageView) row(0).findViewById(R.id.item_image)).getDrawable());
    }

    @Test
    public void hidesAndShowsAnItemFromItsDialog() {
        choose(0, R.id.hiddenRadioButton);
        // A hidden item is shown by dimming its picture below full alpha, once the server has
        // answered.
        waitFor(() -> row(0).findViewById(R.id.item_image).getAlpha() < 1);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("is now hidden"));

        choose(0, R.id.visibleRadioButton);
        // Showing the item again must bring alpha back to exactly 1.
        waitFor(() -> row(0).findViewById(R.id.item_image).getAlpha() == 1);
    }

    @Test
    public void deletesItemsAfterConfirmingUntilTheListIsEmpty() {
        // Deleting the second row first leaves the first item in place.
        row(1).findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("برجر كلاسيك", text(0, R.id.item_title));

        row(0).findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 0);
        // Once no rows are left, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void deletesTwoItemsOneRightAfterTheOther() {
        TestSupport.whileRequestsWait(() -> {
            for (int row = 0; row < 2; row++) {
                // Each pass deletes row 0 or 1 while both rows are still shown; the idle lets the
                // dialog close before the next delete.
                row(row).findViewById(R.id.item_delete).performClick();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void theFabAddsAndARowEditsInTheItemForm() {
        activity.findViewById(R.id.fab_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddItemActivity.class.getName(), add.intent.getComponent().getClassName());
        // The form tells add from edit by the launch extra; add carries the category (11 for
        // Burgers), edit carries the item.
        assertEquals("add", add.intent.getStringExtra("launch"));
        assertEquals(11, ((Category) add.intent.getSerializableExtra("category")).getCategoryId());

        row(1).findViewById(R.id.item_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("edit", edit.intent.getStringExtra("launch"));
        assertEquals("I2", ((Item) edit.intent.getSerializableExtra("item")).getItemId());
        // Add and edit share one request code, so one result path on the screen covers both.
        assertEquals(edit.requestCode, add.requestCode);
    }

    /** The screen stops while the form covers it; the list must still reload when the form says OK. */
    @Test
    public void reloadsWhenTheFormReturnsOkAfterTheScreenStopped() throws IOException {
        activity.findViewById(R.id.fab_add).performClick();
        // The plain intent is taken so receiveResult can match it to the request it was started
        // with.
        Intent form = shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        // The item is hidden at the server while the screen is stopped, so only a reload can show
        // it.
        atServer("PUT", "items/I1/visibility/hidden", "{\"restaurant_id\":\"R1001\",\"category_id\":11,\"item_id\":\"I1\"}");

        controller.restart();
        // The result is delivered between restart and resume, the order Android uses when
        // returning to a stopped activity.
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, new Intent());
        controller.resume();
        // The picture dims only if the OK result made the list reload from the server.
        waitFor(() -> row(0).findViewById(R.id.item_image).getAlpha() < 1);
    }

    private void choose(int row, int radio) {
        // Opens the visibility dialog for that row, then clicks the chosen radio button in it.
        row(row).findViewById(R.id.toggle_item_visibility).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(radio)).performClick();
    }

    private View row(int i) {
        // Returns null when i is beyond the attached rows.
        return list.getChildAt(i);
    }

    private String text(int row, int id) {
        // Throws if the row or the view with that id is missing.
        return ((TextView) row(row).findViewById(id)).getText().toString();
    }
}
