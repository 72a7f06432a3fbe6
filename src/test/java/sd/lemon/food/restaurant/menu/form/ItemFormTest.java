/*
 * Robolectric tests that walk the item form through its screens and check the outcome by reading
 * the restaurant's items back over HTTP from the local server. Before each test the server is
 * reset and the manager signs in, so item I1 and its options O1 and O2 start out the same every
 * time. Saving the first form opens CompleteAddItemActivity, which starts OptionsActivity and
 * ValuesActivity for results. Robolectric does not route results between activities, so each
 * finished screen's result is handed back with returnResult before the screen that started it is
 * checked.
 */
package sd.lemon.food.restaurant.menu.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.find;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.get;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.next;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.returnResult;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.row;
import static sd.lemon.food.restaurant.menu.form.MenuFormSupport.settled;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import evmelor.com.picker.ImagePickerActivity;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;
import sd.lemon.food.restaurant.menu.item.additem.AddItemActivity;
import sd.lemon.food.restaurant.menu.item.additem.CompleteAddItemActivity;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ItemFormTest {
    /**
     * Id 11 is the category_id the items queries below filter on, so items saved under this
     * category show up in those reads.
     */
    private static final Category BURGERS = new Category(11, "Burgers", "برجر", 1);

    /**
     * The reset gives every test the same seeded data, and the sign-in supplies the access token
     * that get sends with each read, so the order of these three calls matters.
     */
    @Before
    public void signIn() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(StandInServer.MANAGER_MOBILE);
    }

    @Test
    public void addsAnItemWithAPhotoTwoOptionsAndTheirValues() throws Exception {
        // The launch extra picks the mode: "add" here, versus "edit" together with an item in the
        // tests below.
        Intent launch = new Intent().putExtra("launch", "add").putExtra("category", BURGERS);
        AddItemActivity form = Robolectric.buildActivity(AddItemActivity.class, launch).setup().get();
        type(form, R.id.item_name_ar, "برجر دجاج");
        type(form, R.id.item_name_en, "Chicken burger");
        type(form, R.id.item_price, "40");
        type(form, R.id.preparation_time, "12");
        // The photo is picked before saving; the final checks expect the saved image_url under the
        // server's /images/ path.
        pickPhoto(form);
        // With valid fields, saving does not finish the form but starts the options screen, which
        // next checks by class before building it from that same intent.
        form.findViewById(R.id.button_save).performClick();

        CompleteAddItemActivity options = next(form, CompleteAddItemActivity.class);
        options.findViewById(R.id.add_options).performClick();
        OptionsActivity picker = next(options, OptionsActivity.class);
        RecyclerView optionRows = picker.findViewById(R.id.recycler_view);
        // settled also waits for the app's HTTP calls to drain, so the spinner change below is not
        // overtaken by the list's start-up loads.
        settled(() -> optionRows.getChildCount() == 1);
        ((Spinner) picker.findViewById(R.id.spinner_visibility)).setSelection(2, false);
        // Filter position 2 is one under which both seeded options are listed, so the list grows
        // from one row to two.
        TestSupport.waitFor(() -> optionRows.getChildCount() == 2);
        // Tapping a row marks that option; both are marked before the menu action confirms the
        // picks.
        row(optionRows, "الحجم").performClick();
        row(optionRows, "إضافات").performClick();
        shadowOf(picker).clickMenuItem(R.id.add_menu_option);
        // The picker's result code and intent go to the options screen, which then shows one row
        // per picked option.
        returnResult(options, picker);

        // "Size" gets one more value picked from the restaurant's values.
        RecyclerView rows = options.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        // Each option row has its own add-values button; the one on the "الحجم" row starts
        // ValuesActivity for that option.
        row(rows, "الحجم").findViewById(R.id.add_values_option).performClick();
        ValuesActivity values = next(options, ValuesActivity.class);
        RecyclerView valueRows = values.findViewById(R.id.recycler_view);
        // The value list loads asynchronously, so the row must appear before it can be tapped.
        TestSupport.waitFor(() -> row(valueRows, "جبنة إضافية") != null);
        row(valueRows, "جبنة إضافية").performClick();
        shadowOf(values).clickMenuItem(R.id.add_menu_option);
        returnResult(options, values);

        // Saving sends the item with its options, and the screen finishes only once the request is
        // answered; only then is its result passed back to the form.
        options.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(options::isFinishing);
        returnResult(form, options);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form finishes with RESULT_OK only after the options screen reports back, so both
        // screens close.
        assertTrue(form.isFinishing());

        // A new item's id is not known here, so it is looked up by its English name in category
        // 11.
        JsonObject added = find(get("items?restaurant_id=R1001&category_id=11").getAsJsonArray(), "name_en", "Chicken burger");
        assertNotNull(added);
        assertEquals(40, added.get("price").getAsInt());
        assertEquals(12, added.get("preparation_duration").getAsInt());
        // The image URL must point at the local server's /images/ path, which shows the picked
        // file was uploaded and not sent as a local path.
        assertTrue(added.get("image_url").getAsString().startsWith("http://127.0.0.1:" + StandInServer.REST_PORT + "/images/"));
        JsonArray sent = added.getAsJsonArray("options");
        assertEquals(2, sent.size());
        // valueIds keeps array order: O1 lists the two values it had before plus the picked one,
        // V3, and O2 carries V3, V4 and V5.
        assertEquals("[V1, V2, V3]", valueIds(find(sent, "option_id", "O1")));
        assertEquals("[V3, V4, V5]", valueIds(find(sent, "option_id", "O2")));
    }

    @Test
    public void editsAnItemWithANewPhoto() throws Exception {
        // The seeded item I1 is read from the server and turned into an Item with Gson, so the
        // form opens with the stored data.
        JsonObject burger = find(get("items?restaurant_id=R1001&category_id=11").getAsJsonArray(), "item_id", "I1");
        Intent launch = new Intent().putExtra("launch", "edit").putExtra("category", BURGERS)
                .putExtra("item", new Gson().fromJson(burger, Item.class));
        AddItemActivity form = Robolectric.buildActivity(AddItemActivity.class, launch).setup().get();
        // The stored preparation duration of 15 shows in the form; it is left untouched and must
        // survive the save.
        assertEquals("15", ((EditText) form.findViewById(R.id.preparation_time)).getText().toString());
        type(form, R.id.item_price, "48");
        // A new photo is picked, so the saved image_url must differ from the one read before
        // editing.
        pickPhoto(form);
        form.findViewById(R.id.button_save).performClick();

        CompleteAddItemActivity options = next(form, CompleteAddItemActivity.class);
        // In edit mode the options screen starts with the item's two stored options; saving
        // without touching them must keep their values.
        assertEquals(2, ((RecyclerView) options.findViewById(R.id.recycler_view)).getChildCount());
        options.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(options::isFinishing);
        returnResult(form, options);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject edited = find(get("items?restaurant_id=R1001&category_id=11").getAsJsonArray(), "item_id", "I1");
        assertEquals(48, edited.get("price").getAsInt());
        assertEquals(15, edited.get("preparation_duration").getAsInt());
        assertNotEquals(burger.get("image_url"), edited.get("image_url"));
        // O1 still holds exactly V1 and V2, in that order, after a save that changed no options.
        assertEquals("[V1, V2]", valueIds(find(edited.getAsJsonArray("options"), "option_id", "O1")));
    }

    @Test
    public void removesTheItemsOptionsOneAfterAnother() {
        JsonObject burger = find(get("items?restaurant_id=R1001&category_id=11").getAsJsonArray(), "item_id", "I1");
        Intent launch = new Intent().putExtra("launch", "edit").putExtra("category", BURGERS)
                .putExtra("item", new Gson().fromJson(burger, Item.class));
        AddItemActivity form = Robolectric.buildActivity(AddItemActivity.class, launch).setup().get();
        // Saving with the fields unchanged is enough to reach the options screen for an existing
        // item.
        form.findViewById(R.id.button_save).performClick();
        CompleteAddItemActivity options = next(form, CompleteAddItemActivity.class);
        RecyclerView rows = options.findViewById(R.id.recycler_view);

        // Deleting an option's last value leaves the row that says it has none.
        for (String value : new String[]{"عادي", "كبير"}) {
            ((View) TestSupport.withText(rows, value).getParent().getParent()).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Each value's text view sits two levels below its clickable row; clicking it asks for
            // confirmation and the positive button deletes. Waiting for the text to vanish means
            // the second pass acts on the list as redrawn after the first.
            TestSupport.waitFor(() -> TestSupport.withText(rows, value) == null);
        }
        // With both values gone the "الحجم" row stays and shows the no_values text instead of
        // being removed.
        assertNotNull(TestSupport.withText(row(rows, "الحجم"), options.getString(R.string.no_values)));

        // Removing the first option moves "إضافات" from index 1 to index 0.
        row(rows, "الحجم").findViewById(R.id.delete_opion).performClick();
        // The row that moved up asks for values as the first option, with its own values.
        row(rows, "إضافات").findViewById(R.id.add_values_option).performClick();
        // The started intent is only inspected here; ValuesActivity is never built.
        Intent values = shadowOf(options).getNextStartedActivityForResult().intent;
        // The position extra must be the row's current index, 0, and selectedValues must carry
        // that option's own two values, not those of the removed row.
        assertEquals(0, values.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) values.getSerializableExtra("selectedValues")).size());
        row(rows, "إضافات").findViewById(R.id.delete_opion).performClick();
        // With both options removed the list is empty, and the save below must store an empty
        // options array.
        assertEquals(0, rows.getChildCount());

        options.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(options::isFinishing);
        assertEquals(0, find(get("items?restaurant_id=R1001&category_id=11").getAsJsonArray(), "item_id", "I1")
                .getAsJsonArray("options").size());
    }

    @Test
    public void asksForThePriceBeforeGoingOn() {
        Intent launch = new Intent().putExtra("launch", "add").putExtra("category", BURGERS);
        AddItemActivity form = Robolectric.buildActivity(AddItemActivity.class, launch).setup().get();
        type(form, R.id.item_name_ar, "برجر دجاج");
        type(form, R.id.preparation_time, "12");
        form.findViewById(R.id.button_save).performClick();
        // Without a price, saving sets the required_field error on the price layout.
        assertEquals(form.getString(R.string.required_field),
                ((TextInputLayout) form.findViewById(R.id.item_price_layout)).getError().toString());
        // Nothing was started, so the form stays on screen instead of moving to the options
        // screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Sets the text directly on the EditText; no key events or focus changes are simulated.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Chooses the gallery in the photo dialog and lets the picker return a photo file. */
    private static void pickPhoto(AddItemActivity form) throws Exception {
        // Tapping the image opens a dialog whose gallery option starts the picker for a result.
        form.findViewById(R.id.item_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_option).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The intent must target ImagePickerActivity; the picker itself is never run.
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".png");
        // The photo is a temporary .png file with a few bytes written into it.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result is delivered as RESULT_OK with the file's absolute path under the imageUri
        // extra.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("imageUri", photo.getAbsolutePath()));
    }

    /**
     * Joins the value_id of each entry in the option's values array, in order, comma-separated and
     * bracketed: V1 then V2 give "[V1, V2]", no entries give "[]". A null option, as when find
     * misses, throws NullPointerException.
     */
    private static String valueIds(JsonObject option) {
        StringBuilder ids = new StringBuilder();
        // The separator is appended only once the builder already holds an id, so none comes
        // before the first.
        option.getAsJsonArray("values").forEach(v -> ids.append(ids.length() == 0 ? "" : ", ").append(v.getAsJsonObject().get("value_id").getAsString()));
        return "[" + ids + "]";
    }
}
