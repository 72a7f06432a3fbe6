/*
 * Edits the restaurant profile through Settings against StandInServer, signed in as the manager.
 * openProfile opens Settings and follows its edit button into AddRestaurantActivity in update
 * mode, then waits for loading to end. save confirms the dialog and waits for the screen to
 * finish. saved then reads the restaurant back with the app's own Retrofit, so each test checks
 * what reached the server. Tests cover field validation and category choice, a logo returned by
 * the image picker, and a location chosen through pickOnMap, which drives MapsActivity directly.
 */
package sd.lemon.food.restaurant.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import evmelor.com.picker.ImagePickerActivity;
import sd.lemon.food.restaurant.MapsActivity;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivity;
import sd.lemon.food.restaurant.settings.SettingsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Edit the restaurant's profile from Settings, with a new logo and a location picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Reset comes before sign-in, so earlier edits are undone and the new token stays valid.
        StandInServer.ensureStarted();
        StandInServer.reset();
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
    }

    private static Restaurant saved() {
        // A blocking call to the server for RESTAURANT_ID that bypasses the screen, so checks see
        // the stored state.
        return ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().foodApiRetrofit()
                .create(RestaurantRetrofitService.class).getRestaurantById(StandInServer.RESTAURANT_ID).toBlocking().value().body();
    }

    /** Opens the profile the way Settings does, once its categories and restaurant have loaded. */
    private static AddRestaurantActivity openProfile() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.edit_restaurant).performClick();
        // Settings is expected to start the profile screen in update mode, which makes it load the
        // existing restaurant.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("update", intent.getStringExtra("mode"));
        AddRestaurantActivity profile = Robolectric.buildActivity(AddRestaurantActivity.class, intent).setup().get();
        // The profile is ready once the category spinner has a click handler and the latest dialog
        // is no longer showing.
        TestSupport.waitFor(() -> profile.findViewById(R.id.categories_spinner).hasOnClickListeners() && !ShadowAlertDialog.getLatestDialog().isShowing());
        return profile;
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void save(AddRestaurantActivity profile) {
        profile.findViewById(R.id.button_save).performClick();
        // Saving first shows a confirmation dialog. Its positive button is clicked only once it is
        // visible, and the screen finishing marks the save as done.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(profile::isFinishing);
    }

    @Test
    public void editsNamesAndCategoryRefusesAnInvalidProfileAndSaves() {
        AddRestaurantActivity profile = openProfile();
        assertEquals("Lemon Burger", field(profile, R.id.name_en).getText().toString());
        // Coordinates are shown as latitude,longitude in a single field.
        assertEquals("15.588,32.558", field(profile, R.id.address_coordination).getText().toString());

        // An empty English name is refused with a toast; the screen stays open and the server
        // still holds the old name.
        field(profile, R.id.name_en).setText("");
        profile.findViewById(R.id.button_save).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(profile.isFinishing());
        assertEquals("Lemon Burger", saved().getNameEn());

        // A value without a comma is refused at once with invalid_request, with no waiting; the
        // valid pair is then put back.
        field(profile, R.id.address_coordination).setText("15.588");
        profile.findViewById(R.id.button_save).performClick();
        assertEquals(profile.getString(R.string.invalid_request), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        field(profile, R.id.address_coordination).setText("15.588,32.558");

        field(profile, R.id.name_en).setText("Lemon Burger House");
        field(profile, R.id.phone_number).setText("0183000099");
        // Opens the category list and picks its second entry, whose label must then show in the
        // spinner field.
        profile.findViewById(R.id.categories_spinner).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("بيتزا - Pizza", field(profile, R.id.categories_spinner).getText().toString());
        save(profile);

        // Reopening loads the profile from the server, so matching values show the edits were
        // stored.
        AddRestaurantActivity again = openProfile();
        assertEquals("Lemon Burger House", field(again, R.id.name_en).getText().toString());
        assertEquals("0183000099", field(again, R.id.phone_number).getText().toString());
        assertEquals("بيتزا - Pizza", field(again, R.id.categories_spinner).getText().toString());
    }

    @Test
    public void sendsThePickedLogoWithTheProfile() throws IOException {
        AddRestaurantActivity profile = openProfile();
        // Tapping the image area opens a chooser dialog, and its camera option starts
        // ImagePickerActivity for a result.
        profile.findViewById(R.id.image_layout).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.findViewById(R.id.camera_option).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // A short file in the cache directory is returned under the imageUri extra, the same extra
        // ImagePickerTest reads from the picker.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("imageUri", photo.getPath()));
        save(profile);
        // An image URL on the saved restaurant shows the logo was sent with the profile.
        assertNotNull(saved().getImageUrl());
    }

    @Test
    public void picksTheLocationOnTheMapAndSavesIt() {
        AddRestaurantActivity profile = openProfile();
        profile.findViewById(R.id.button_pick_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // Request code 124, with the current latitude 15.588 passed to the map.
        assertEquals(124, pick.requestCode);
        assertEquals(15.588, pick.intent.getDoubleExtra("lat", 0), 1e-9);

        // pickOnMap taps away from the centre, so the chosen latitude must differ from 15.588.
        Intent result = pickOnMap(pick.intent);
        double lat = result.getDoubleExtra("lat", 0), lon = result.getDoubleExtra("lon", 0);
        assertNotEquals(15.588, lat, 1e-6);
        // Feeding the map's result back writes lat,lon into the coordinates field in that format,
        // which save then stores.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals(lat + "," + lon, field(profile, R.id.address_coordination).getText().toString());
        save(profile);
        assertEquals(lat, saved().getLatitude(), 1e-9);
        assertEquals(lon, saved().getLongitude(), 1e-9);
    }

    @Test
    public void aRestaurantWithoutALocationCanStillPickOne() {
        // Lat and lon of 0.0 stand for a restaurant with no location; a tap must still yield a
        // non-zero latitude.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class).putExtra("lat", 0.0).putExtra("lon", 0.0);
        Intent result = pickOnMap(intent);
        assertNotEquals(0.0, result.getDoubleExtra("lat", 0), 1e-6);
    }

    /** Taps the map away from its centre and selects the point; returns the map screen's result. */
    private static Intent pickOnMap(Intent intent) {
        // visible() attaches the window so the map is laid out and given a size.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().visible().get();
        View map = maps.findViewById(R.id.map);
        // Touch points are computed from the map's size, so the test waits until layout has given
        // it a width.
        TestSupport.waitFor(() -> map.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at a quarter of the width and
        // height, away from the centre.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 4f, map.getHeight() / 4f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 4f, map.getHeight() / 4f, 0));
        maps.findViewById(R.id.selectLocation).performClick();
        // selectLocation is expected to finish the map with RESULT_OK, carrying the point as lat
        // and lon extras.
        assertEquals(Activity.RESULT_OK, shadowOf(maps).getResultCode());
        return shadowOf(maps).getResultIntent();
    }
}
