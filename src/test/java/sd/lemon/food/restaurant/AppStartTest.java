/*
 * Checks that Robolectric builds the app's own Application, that its dependency graph provides an
 * HTTP client pointed at a local address, a socket manager and a default Realm, and that the
 * manifest's launcher is the login screen with its mobile field.
 */
package sd.lemon.food.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appBuildsItsGraphAndShowsTheLauncherScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof RestaurantApp);
        RestaurantApp app = (RestaurantApp) context;
        assertEquals("http://127.0.0.1:8090/api/", app.getAppComponent().foodApiRetrofit().baseUrl().toString());
        assertNotNull(app.getAppComponent().socketManager());
        assertNotNull(Realm.getDefaultInstance());

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Building LoginActivity with the launch intent mirrors a real start and shows its layout
        // inflates without errors.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.mobileEditText));
    }
}
