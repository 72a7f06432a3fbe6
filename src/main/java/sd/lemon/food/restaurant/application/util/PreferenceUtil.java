/*
 * Reads and writes string values, and objects as Gson JSON, in the application's default shared
 * preferences. Every method fetches the preferences afresh from the stored context.
 */
package sd.lemon.food.restaurant.application.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PreferenceUtil {

    private Context context;

    public PreferenceUtil(Context context) {
        this.context = context;
    }

    private SharedPreferences.Editor editor() {
        return preferences().edit();
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void remove(String key) {
        // commit blocks until the change is written, unlike removeAsync, whose apply returns
        // before the disk write.
        editor().remove(key).commit();
    }

    public <T> Object getObject(String key, Class<T> clazz) {
        String json = getString(key);

        // A missing key gives "", which Gson parses to null, so absent objects come back as null.
        return (new Gson()).fromJson(json, clazz);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public String getStringOrDefault(String key, String defVal) {
        return preferences().getString(key, defVal);
    }

    public void removeAsync(String key) {
        SharedPreferences.Editor editor = editor();
        editor.remove(key).apply();
    }

    public void putObject(String key, Object value) {
        // A null value serialises as the text "null", which getObject later reads back as null.
        String json = (new Gson()).toJson(value);

        putString(key, json);
    }

    public void putString(String key, String value) {
        editor().putString(key, value).commit();
    }
}
