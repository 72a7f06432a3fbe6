package sd.lemon.food.restaurant.menu.form;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

/** What the menu form tests share: the screen a screen started, its rows, and what the stand-in server holds. */
final class MenuFormSupport {
    private MenuFormSupport() {
    }

    /** Starts the activity the given one started last, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError("started " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the condition with no request of the app in flight: a list screen loads once from onCreate and once
     * for its spinner's first selection, so a filter is only changed after both answers are in.
     */
    static void settled(BooleanSupplier condition) {
        OkHttpClient client = (OkHttpClient) ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent()
                .foodApiRetrofit().callFactory();
        TestSupport.waitFor(() -> client.dispatcher().runningCallsCount() == 0 && condition.getAsBoolean());
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnResult(Activity from, Activity finished) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The row of a list whose text (at any depth) is the given one. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Chooses delete in the popup of the list's row with that text. */
    static void delete(RecyclerView rows, String name) {
        row(rows, name).findViewById(R.id.more_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
    }

    /** GET on the dashboard API with the signed-in user's token. */
    static JsonElement get(String path) {
        String token = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().session().getAccessToken();
        Request request = new Request.Builder().url("http://127.0.0.1:" + StandInServer.REST_PORT + "/api/restaurant_dashboard/" + path)
                .header("Authorization", "Bearer " + token).build();
        try {
            return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }
}
