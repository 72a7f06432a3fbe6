/*
 * Receives Firebase data messages and turns them into notifications, screen launches or EventBus
 * events, doing nothing while the session holds no user. Messages whose dispatch_type is not
 * restaurant_dispatch are either a general notification_message, shown through showNotification
 * with id 0, or a restaurant_status_changed event handed to the main looper. Restaurant dispatches
 * are sorted by the status in status_id. A pending order builds a LiveOrderActivity intent with
 * the order's details, posts it through NotificationHelper and starts it at once. The two
 * cancellation statuses post a notification that opens OrderActivity, then a Marker event.
 * New-order and cancellation notifications share an id derived from order_id, so a cancellation
 * replaces the earlier alert.
 */
package sd.lemon.food.restaurant.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.orders.shared.Marker;

/**
 * Handles push notification
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Posts a notification on the "orders" channel. requestCode is also used as the notification id,
     * so a later call with the same value replaces the shown notification; number only sets the
     * number displayed on it.
     */
    public static void showNotification(
            Context context, String messageTitle,
            String messageBody,
            Intent intent, Integer requestCode, Integer number) {

        // FLAG_ONE_SHOT lets the tap fire once; FLAG_UPDATE_CURRENT puts this intent's extras into an
        // earlier, untapped PendingIntent that Android hands back. Android 12 and later reject a
        // PendingIntent that declares neither FLAG_IMMUTABLE nor FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);

        // setNumber takes an int, so a null number throws NullPointerException here; requestCode
        // is unboxed the same way by getActivity above.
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

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // No tag is passed, so the id alone identifies the notification; NotificationHelper posts
        // in the same untagged form, which lets a cancellation posted here replace a new-dispatch
        // alert posted there.
        notificationManager.notify(requestCode, notificationBuilder.build());
    }


    /**
     * Only the data payload is read; every branch that needs a number parses it from a string, so
     * a missing or non-numeric value throws instead of being skipped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> notificationData = remoteMessage.getData();
        Session session = ((RestaurantApp) getApplication()).getAppComponent().session();
        if (session.getUser() == null) {
            return;
        }
        String messageTitle = null;

        // Only the pending-dispatch branch uses this intent; the other branches build their own
        // OrderActivity intents.
        Intent intent = new Intent(this, LiveOrderActivity.class);
        String dispatch_type = notificationData.get("dispatch_type");
        String notification_type = notificationData.get("notification_type");

        //Not a restaurant dispatch
        if (TextUtils.isEmpty(dispatch_type) || !dispatch_type.equals("restaurant_dispatch")) {
            //General Message
            if (!TextUtils.isEmpty(notification_type) && notification_type.equals("notification_message")) {//Notification Message
                // String.valueOf turns a missing title into the text "null" rather than a null
                // reference, so the title and the extra always get a string.
                String notificationMessage = String.valueOf(notificationData.get("notification_title"));
                messageTitle = notificationMessage;

                Intent intentMessage = new Intent(this, OrderActivity.class);
                intentMessage.putExtra("EXTRA_NOTIFICATION_MESSAGE", notificationMessage);
                // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
                // makes the tap open OrderActivity on a fresh task.
                intentMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Every general message uses id 0, so each one replaces the one before; the body
                // is empty and the displayed number is fixed at 2.
                showNotification(this, messageTitle, "", intentMessage, 0, 2);
            } else if (!TextUtils.isEmpty(notification_type) &&
                    notification_type.equals("restaurant_status_changed")) {
                //Restaurant Status Change
                Integer statusId = Integer.parseInt(notificationData.get("status_id"));
                final RestaurantStatus restaurantStatus = new RestaurantStatus(statusId, null);
                // status_id must be a numeric string or parseInt throws first. The status is posted
                // from the main thread, as the orders screen's subscriber touches views.
                new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(restaurantStatus));
            }
        } else {
            // If order_id is absent this becomes the four-character text "null", which then fails
            // at substring(14) in the branches that derive an id from it.
            String dispatchId = String.valueOf(notificationData.get("order_id"));
            Integer statusId = Integer.valueOf(notificationData.get("status_id"));
            // Statuses other than the three handled below fall through, and the message is
            // ignored.
            Order.Status orderStatus = Order.Status.Companion.fromValue(statusId);
            if (orderStatus == Order.Status.PENDING) {
                messageTitle = getString(R.string.you_have_new_dispatch);
                String notificationMessage = getString(R.string.you_have_new_dispatch_body);
                String userId = String.valueOf(notificationData.get("user_id"));
                String createdAt = String.valueOf(notificationData.get("created_at"));
                // order_price must parse as a double; Double.valueOf throws on a missing or
                // malformed value before anything is shown.
                Double price = Double.valueOf(notificationData.get("order_price"));
                String orderItemsJson = String.valueOf(notificationData.get("orders_items"));
                // orders_items carries a JSON array as text; the TypeToken keeps the
                // ArrayList<OrderItem> element type, which erasure would otherwise lose, so Gson
                // builds OrderItem objects.
                ArrayList<OrderItem> orderItems =
                        new Gson().fromJson(orderItemsJson,
                                new TypeToken<ArrayList<OrderItem>>() {
                                }.getType());
                // Countdown handed to LiveOrderActivity in milliseconds: 5 × 60000 = 300000.
                Long counter = 5 * 60000L;//5 minute

                intent.putExtra("EXTRA_ORDER_ID", dispatchId);
                intent.putExtra("EXTRA_CREATED_AT", createdAt);
                intent.putExtra("EXTRA_USER_ID", userId);
                intent.putExtra("EXTRA_COUNTER", counter);
                intent.putExtra("EXTRA_ORDER_ITEMS", orderItems);
                intent.putExtra("EXTRA_PRICE", price);

                // The notification id is order_id without its first 14 characters, parsed as an
                // int; if characters 15 onward are "305", the id is 305. An id of 14 characters or
                // fewer, or a tail that is not an int, throws.
                Integer requestCode = Integer.valueOf(dispatchId.substring(14));
                // Both branches use the same flags and start the activity directly. Android 10 and
                // later may block activity starts from the background, so there the notification
                // also carries a full-screen intent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // SINGLE_TOP lets a LiveOrderActivity already on top receive the new order
                    // through onNewIntent instead of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    NotificationHelper.showWithAction(this, messageTitle, notificationMessage, intent, requestCode, 0, null, false);
                    startActivity(intent);
                } else {
                    //Notification uses the "call" category and a full-screen intent
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    NotificationHelper.showWithAction(this, messageTitle, notificationMessage, intent, requestCode, 0, "call", true);
                    startActivity(intent);
                }
            } else if (orderStatus == Order.Status.CANCELED_BY_CLIENT) {
                messageTitle = getString(R.string.dispatch_has_been_canceled);
                Intent orderIntent = new Intent(this, OrderActivity.class);
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Uses the same id as this order's pending-dispatch alert, so the cancellation
                // replaces that alert rather than appearing beside it.
                showNotification(this, messageTitle, "", orderIntent, Integer.valueOf(dispatchId.substring(14)), 2);
                // Marker is posted from the messaging callback's own thread, unlike the status
                // event, which goes through the main looper.
                EventBus.getDefault().post(new Marker());
            } else if (orderStatus == Order.Status.CANCELED_BY_SUPERVISOR) {
                messageTitle = getString(R.string.dispatch_has_been_canceled_by_supervisor);
                Intent orderIntent = new Intent(this, OrderActivity.class);
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Same replacement and Marker event as a client cancellation; only the title
                // differs.
                showNotification(this, messageTitle, "", orderIntent, Integer.valueOf(dispatchId.substring(14)), 2);
                EventBus.getDefault().post(new Marker());
            }
        }
    }
}
