/*
 * Declares the application-wide dependency graph: two members-injection targets and the shared
 * objects it hands out. RestaurantApp builds it in onCreate and exposes it through
 * getAppComponent. Code that holds it can fetch the Retrofit clients, Session, schedulers, Realm,
 * Gson and the utilities through these methods.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import rx.Scheduler;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;
import sd.lemon.food.restaurant.application.di.socket.SocketManager;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;

/**
 * Methods without a qualifier expose one binding per type. The qualifier annotations tell the two
 * Retrofit bindings and the two Scheduler bindings apart.
 */
public interface AppComponent {

    /**
     * Called from RestaurantApp.onCreate, which reads localeUtil and realmConfig right afterwards,
     * so both must be supplied by this injection.
     */
    void inject(RestaurantApp application);

    void inject(BaseActivity baseActivity);

    @LemonFoodApi
    Retrofit foodApiRetrofit();

    @IdentityApi
    Retrofit identityApiRetrofit();

    RestaurantApp application();

    Picasso picasso();

    Context applicationContext();

    Session session();

    SocketManager socketManager();

    Realm realm();

    RealmConfiguration realmConfig();

    ApiEndpoint api();

    @SubscribeOn
    Scheduler subscribeOn();

    @ObserveOn
    Scheduler observeOn();

    /**
     * Converts an error response body into an ApiErrorResponse.
     */
    Converter<ResponseBody, ApiErrorResponse> responseBodyConverter();

    Gson gson();

    PreferenceUtil preferenceUtil();

    LocaleUtil localeUtil();
}
