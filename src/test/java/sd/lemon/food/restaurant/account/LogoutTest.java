package sd.lemon.food.restaurant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.logout.LogoutIntentService;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.testing.SessionSupport;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** Logging out revokes the token, and a request with it afterwards returns to login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        StandInServer.reset();
    }

    @Test
    public void revokesTheTokenAndARequestWithItReturnsToLogin() {
        Session session = SessionSupport.signIn(SessionSupport.MANAGER_MOBILE);
        Intent logout = new Intent(RuntimeEnvironment.getApplication(), LogoutIntentService.class)
                .putExtra("EXTRA_TOKEN", session.getAccessToken());
        // startCommand hands the intent to the service as Android would; the revocation happens
        // asynchronously, hence the polling below.
        Robolectric.buildService(LogoutIntentService.class, logout).create().startCommand(0, 1);

        RestaurantRetrofitService api = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().foodApiRetrofit()
                .create(RestaurantRetrofitService.class);
        // Each poll makes a real request; only when it returns 401 is the token known to be dead
        // on the server.
        TestSupport.waitFor(() -> api.getMyRestaurants().toBlocking().first().code() == 401);

        // The revoked token is still in Session, as an expired one would be.
        MyRestaurantsActivity activity = Robolectric.buildActivity(MyRestaurantsActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Returning to login clears the task, so the restaurant list cannot be reached with Back.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        // The 401 path drops the token from the same Session object signIn returned.
        assertNull(session.getAccessToken());
    }
}
