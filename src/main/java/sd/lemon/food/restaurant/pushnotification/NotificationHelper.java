package sd.lemon.food.restaurant.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import sd.lemon.food.restaurant.R;

/**
 * Builds and posts notifications on the "orders" channel. The notification id doubles as the
 * PendingIntent request code.
 */
public class NotificationHelper {

    /**
     * Show a notification
     *
     * @param context        context
     * @param messageTitle   notification title
     * @param messageBody    notification content
     * @param intent         intent for PendingIntent when user taps on notification
     * @param notificationId notification ID, also the PendingIntent request code
     * @param number         number shown on the notification
     */
    public static void show(
            Context context, String messageTitle,
            String messageBody,
            Intent intent, Integer notificationId, Integer number) {
        // Plain variant: no category and no full-screen intent.
        showWithAction(context, messageTitle, messageBody, intent, notificationId, number, null, false);

    }

    /**
     * Show a notification
     *
     * @param context        context
     * @param messageTitle   notification title
     * @param messageBody    notification content
     * @param intent         intent for PendingIntent when user taps on notification
     * @param notificationId notification ID, also the PendingIntent request code
     * @param number         number shown on the notification
     * @param action         notification category, or null for none
     * @param priority       whether the notification also gets a full-screen intent
     */
    public static void showWithAction(
            Context context, String messageTitle,
            String messageBody,
            Intent intent, Integer notificationId, Integer number, String action, boolean priority) {

        //Unique action so every notification gets its own PendingIntent
        intent.setAction(Long.toString(System.currentTimeMillis()));
        // The system compares PendingIntents ignoring extras, so without the unique action one
        // notification could fire with another's extras. FLAG_ONE_SHOT lets each fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);

        // On Android 8 and later sound and vibration follow the channel settings; setDefaults and
        // setSound take effect only below that.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "orders")
                        .setSmallIcon(R.drawable.ic_lemon_notification)
                        .setContentTitle(messageTitle)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setNumber(number)
                        .setColor(color)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        if (action != null)
            notificationBuilder.setCategory(action);

        // The same one-shot PendingIntent is both the tap and the full-screen target, so whichever
        // fires first uses it up.
        if (priority)
            notificationBuilder.setFullScreenIntent(pendingIntent, true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // If getSystemService returns null, nothing is posted and no error is raised.
        if (notificationManager != null) {
            // Posting with an id that is already shown replaces that notification.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
