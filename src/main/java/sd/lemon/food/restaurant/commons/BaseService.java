/*
 * Base Android service that refuses binding and gives subclasses the application's AppComponent.
 */
package sd.lemon.food.restaurant.commons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.di.AppComponent;

public class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder leaves binding clients without an interface, so the service is meant to be
        // started.
        return null;
    }

    protected AppComponent getAppComponent() {
        // Throws ClassCastException if the application is not a RestaurantApp.
        return ((RestaurantApp) getApplication()).getAppComponent();
    }
}
