package sd.lemon.food.restaurant.menuupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import evmelor.com.picker.ImagePickerActivity;
import evmelor.com.picker.ViewIds;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;
import sd.lemon.food.restaurant.domain.user.model.User;
import sd.lemon.food.restaurant.picker.MediaStoreRows;
import sd.lemon.food.restaurant.testing.StandInServer;
import sd.lemon.food.restaurant.testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class RequestMenuUpdateTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws IOException {
        StandInServer.ensureStarted();
        StandInServer.reset();
        signInAsManager();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreRows.install();
        // Seeds page1.png to page3.png under Menus, each 900 by 600; the last argument is 100 - i,
        // so the three rows get 99, 98 and 97.
        for (int i = 1; i <= 3; i++) MediaStoreRows.insertImage(storage.getRoot(), "Menus", "page" + i + ".png", 900, 600, 100 - i);
    }

    @Test
    public void sendsThePickedPhotosToTheServer() throws IOException {
        RequestMenuUpdateActivity screen = Robolectric.buildActivity(RequestMenuUpdateActivity.class).setup().get();
        View send = screen.findViewById(R.id.button_send);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        // With no photo picked, the empty view shows and send stays disabled, so a tap here could
        // not post an empty request.
        assertFalse("nothing to send yet", send.isEnabled());

        screen.findViewById(R.id.button_add_photos).performClick();
        // The add-photos tap is only recorded, not launched, so the picker is built by hand from
        // the captured intent.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(ViewIds.recyclerView);
        // Child 0 is tapped here and again in the loop below. The count of three asserted later
        // shows that the repeat tap neither adds a second copy nor drops the photo.
        list.getChildAt(0).performClick();
        for (int i = 0; i < 3; i++) list.getChildAt(i).performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_done));
        // Robolectric does not carry results between activities, so the picker's result code and
        // data are handed back to the screen under the same request intent.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        RecyclerView photos = screen.findViewById(R.id.recycler_view);
        assertEquals(3, photos.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        // Deleting the second photo leaves two; the set checked at the end, page1 and page3, shows
        // the removed one was page2.
        photos.getChildAt(1).findViewById(R.id.deleteImageButton).performClick();
        assertEquals(2, photos.getChildCount());

        send.performClick();
        // Sending completes off the test thread, so the test polls until the screen finishes
        // before it reads the toast and the server.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.menu_update_sent), ShadowToast.getTextOfLatestToast());
        JsonArray requests = StandInServer.menuUpdateRequests();
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals(StandInServer.RESTAURANT_ID, request.get("restaurant_id").getAsString());
        Set<String> sent = new HashSet<>();
        // Each stored file is fetched by its URL and its body is kept as text. A set is used, so
        // the order of the files in the request does not matter.
        for (JsonElement url : request.getAsJsonArray("files")) sent.add(fetch(url.getAsString()));
        assertEquals(Set.of("Menus/page1.png", "Menus/page3.png"), sent);
    }

    /** Logs the manager in through the stand-in's REST API and keeps the session as the login screens do. */
    private void signInAsManager() throws IOException {
        // The JSON is left unclosed so that both calls can reuse it. The OTP call closes it at
        // once, and the login call first appends the code field.
        String mobile = "{\"mobile_number\":\"" + StandInServer.MANAGER_MOBILE + "\"";
        call("auth/otp", mobile + "}", null);
        JsonObject login = call("auth/mobile_login", mobile + ",\"code\":\"" + StandInServer.lastCode(StandInServer.MANAGER_MOBILE) + "\"}", null).getAsJsonObject();
        String token = login.get("access_token").getAsString();
        // Takes the restaurant object of the first entry in the manager's restaurant list,
        // authorised with the new token.
        JsonElement restaurant = call("restaurant_dashboard/my_restaurants", null, token).getAsJsonArray().get(0).getAsJsonObject().get("restaurant");
        // The session is filled directly, token first, so that activities built afterwards start
        // already signed in.
        Session session = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().session();
        session.setAccessToken(token);
        session.setUser(new Gson().fromJson(login.get("user"), User.class));
        session.setRestaurant(new Gson().fromJson(restaurant, Restaurant.class));
    }

    /**
     * Sends a POST with a JSON body when json is non-null and a GET otherwise, and adds a bearer
     * header only when a token is given. The body is parsed as JSON, and try-with-resources closes
     * the response.
     */
    private JsonElement call(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + StandInServer.REST_PORT + "/api/" + path);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }

    private String fetch(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
