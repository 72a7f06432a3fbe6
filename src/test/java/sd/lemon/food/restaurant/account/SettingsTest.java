/*
 * Signs in as the manager with a device token and opens settings, checking the account fields and
 * the Arabic texts shown before any change. Picking the second language and confirming finishes
 * the screen and starts it again; the rebuilt screen shows English, and restaurantName() confirms
 * the server now answers in that language too, because requests carry the chosen language.
 */
package sd.lemon.food.restaurant.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.settings.SettingsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** The account is shown, and a new language applies to the screen and to later requests. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        // The device token is set on the session so the settings screen has a value to display.
        SessionSupport.signIn(SessionSupport.MANAGER_MOBILE).setDeviceGcmToken("fcm-token-1");
    }

    private static String text(SettingsActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String restaurantName() {
        // The request goes through the app's own Retrofit, so it carries the same language header
        // as the screens' requests.
        return ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().foodApiRetrofit()
                .create(RestaurantRetrofitService.class).getRestaurantById(StandInServer.RESTAURANT_ID).toBlocking().value().body().getName();
    }

    @Test
    public void showsTheAccountAndChangesTheLanguage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Mohamed Osman", text(settings, R.id.fullNameEditText));
        assertEquals("U501", text(settings, R.id.userIdEditText));
        assertEquals(SessionSupport.MANAGER_MOBILE, text(settings, R.id.mobileEditText));
        assertEquals("fcm-token-1", text(settings, R.id.currentDeviceTokenEditText));
        // The title is Arabic before any change, so Arabic is the language this environment starts
        // in.
        assertEquals("الإعدادات", ((Toolbar) settings.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("ليمون برجر", restaurantName());

        settings.findViewById(R.id.changeLanguageButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // performItemClick at position 1 selects the second entry of the dialog's language list;
        // nothing changes until the positive button is pressed.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Applying a language finishes the screen, and the restart intent is then read from it.
        TestSupport.waitFor(settings::isFinishing);
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertEquals("Settings", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        // The same request now returns the English name, showing the language change reaches later
        // requests and not just the layout.
        assertEquals("Lemon Burger", restaurantName());
    }
}
