package sd.lemon.food.restaurant.testing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.model.LoginResponse;

/**
 * Signs a seeded user in through the stand-in server's REST API (with the app's own Retrofit services) and keeps the
 * token, user and first restaurant in the app's Session. Session caches them statically, so tests clear it first.
 */
public final class SessionSupport {
    public static final String MANAGER_MOBILE = StandInServer.MANAGER_MOBILE, EMPLOYEE_MOBILE = StandInServer.EMPLOYEE_MOBILE;
    private static final String DEVICE_ID = "test-device";

    private SessionSupport() {
    }

    public static Session session() {
        return app().session();
    }

    /** Forgets the user, token and restaurant that an earlier test may have left in Session. */
    public static void clear() {
        session().clearSession();
        session().clearRestaurant();
    }

    /** Logs in (otp, then the code the server sent, then mobile_login) and chooses the user's first restaurant. */
    public static Session signIn(String mobile) {
        clear();
        UsersRetrofitService users = app().identityApiRetrofit().create(UsersRetrofitService.class);
        users.otp(new OTPUseCase.Request(mobile, DEVICE_ID)).toBlocking().first();
        LoginResponse login = users.mobileLogin(new MobileLoginUseCase.Request(mobile, StandInServer.lastCode(mobile), DEVICE_ID))
                .toBlocking().first().body();
        Session session = session();
        session.setAccessToken(login.getAccessToken());
        session.setUser(login.getUser());
        RestaurantRetrofitService restaurants = app().foodApiRetrofit().create(RestaurantRetrofitService.class);
        session.setRestaurant(restaurants.getMyRestaurants().toBlocking().first().body().get(0).getRestaurant());
        // Session writes its preferences on threads of its own; wait for them so that a later clear is not undone.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> prefs.contains(Session.ACCESS_TOKEN_KEY) && prefs.contains(Session.USER_KEY) && prefs.contains(Session.RESTAURANT_KEY));
        return session;
    }

    private static AppComponent app() {
        return ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent();
    }
}
