/*
 * Builds a Ringtone that plays the app's raw ringtone1 resource.
 */
package sd.lemon.food.restaurant.commons;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.Locale;

import sd.lemon.food.restaurant.R;

public class RingtonePlayer {
    public static Ringtone createRingtone(Context context) {
        return RingtoneManager.getRingtone(context,
                Uri.parse(String.format(Locale.US, "android.resource://%s/%s", "sd.lemon.food.restaurant", R.raw.ringtone1)));
    }
}
