package sd.lemon.food.restaurant.commons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.login.LoginActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens: injects the session and wraps the context so Calligraphy applies the
 * app font.
 */
public class BaseActivity extends AppCompatActivity {

    Session mSession;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    public AppComponent getAppComponent() {
        return ((RestaurantApp) getApplication()).getAppComponent();
    }

    /**
     * Clears the session and starts again at the login screen in a new task.
     */
    public void redirectToLogin() {
        mSession.clearSession();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
