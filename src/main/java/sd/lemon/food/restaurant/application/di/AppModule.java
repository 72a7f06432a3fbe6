/*
 * Supplies application-level objects built from the single RestaurantApp passed to the
 * constructor. provideTodoApp and provideApplicationContext both return that same instance, and
 * the other methods wrap it or objects built from it.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;

public class AppModule {
    private RestaurantApp mApp;

    public AppModule(RestaurantApp mApp) {
        this.mApp = mApp;
    }

    public RestaurantApp provideTodoApp() {
        return mApp;
    }

    /**
     * Each call builds a new Session, but the cached user, token and restaurant live in static
     * fields, so all instances share them.
     */
    public Session provideSession(PreferenceUtil preferenceUtil, LocaleUtil localeUtil) {
        return new Session(preferenceUtil, localeUtil);
    }

    public Context provideApplicationContext() {
        return mApp;
    }

    public ApiEndpoint provideApiEndpoint(Context context) {
        return new ApiEndpoint(context);
    }

    public PreferenceUtil providePreferenceUtil(RestaurantApp app) {
        return new PreferenceUtil(app);
    }

    public LocaleUtil provideLocaleUtil(RestaurantApp app) {
        return new LocaleUtil(app);
    }
}
