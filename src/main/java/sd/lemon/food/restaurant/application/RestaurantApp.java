/*
 * Sets up process-wide state when the app starts: multidex, Realm, the dependency graph, the saved
 * UI language, the default font and the orders notification channel. onCreate builds AppComponent
 * from AppModule and RetrofitModule, then injects this instance to fill localeUtil and
 * realmConfig. Both fields are read later in the same method, so the injection must come first.
 * Other code reaches the graph through getAppComponent, which returns null until onCreate has run.
 */
package sd.lemon.food.restaurant.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.multidex.MultiDex;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.application.di.AppModule;
import sd.lemon.food.restaurant.application.di.DaggerAppComponent;
import sd.lemon.food.restaurant.application.di.RetrofitModule;
import sd.lemon.food.restaurant.application.util.LocaleUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class RestaurantApp extends Application {
    private AppComponent appComponent;

    /**
     * Package-private so that RestaurantAppInjector can assign it; null until
     * appComponent.inject(this) runs.
     */
    LocaleUtil localeUtil;

    RealmConfiguration realmConfig;

    @TargetApi(Build.VERSION_CODES.O)
    private void createOrdersNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "orders";
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel(channelId, "Orders", importance);
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                // The pattern alternates off and on times in milliseconds, so it starts with a 100
                // ms wait before the first 200 ms vibration.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate because secondary dex files must be loadable
        // before other app classes are used.
        MultiDex.install(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .retrofitModule(new RetrofitModule())
                .build();

        appComponent.inject(this);

        localeUtil.applyLocale();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.app_font))
                .setFontAttrId(R.attr.fontPath)
                .disableCustomViewInflation()
                .addCustomStyle(AppCompatTextView.class, android.R.attr.textViewStyle)
                .build()
        );

        createOrdersNotificationChannel();


        // Depends on realmConfig, which the inject call above has set.
        Realm.setDefaultConfiguration(realmConfig);

    }
}
