/*
 * Background work that raises a new-order notification and opens LiveOrderActivity for an
 * OrderMessageDto. Callers pass the message to enqueueOrderNotification, which queues it as work.
 * The platform creates the service and calls onCreate, which runs the dependency setup, and then
 * calls onHandleWork for each queued intent. onHandleWork reads the message back from the intent
 * and hands it to showNotification, which builds the activity intent and both posts the
 * notification and starts the activity.
 */
package sd.lemon.food.restaurant.orders.ordersnotification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.store.StoreHolder;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;
import sd.lemon.food.restaurant.orders.ordersnotification.di.DaggerOrderNotificationComponent;
import sd.lemon.food.restaurant.orders.ordersnotification.di.OrderNotificationComponent;
import sd.lemon.food.restaurant.orders.ordersnotification.di.OrderNotificationModule;
import sd.lemon.food.restaurant.pushnotification.NotificationHelper;
import sd.lemon.food.restaurant.pushnotification.message.OrderMessageDto;

public class OrderNotificationService extends JobIntentService {

    StoreHolder orderManager;

    /**
     * The DTO travels as a Serializable extra under "EXTRA_ORDER_MESSAGE", the same key
     * onHandleWork reads. JobIntentService expects every enqueueWork call for one service class to
     * use the same job id, so 932 is fixed here.
     */
    public static void enqueueOrderNotification(Context context, OrderMessageDto orderMessageDto) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ORDER_MESSAGE", orderMessageDto);
        JobIntentService.enqueueWork(context, OrderNotificationService.class, 932, intent);
    }

    private void setupInjection() {

        // The AppComponent comes from the RestaurantApp instance, so the cast fails if the
        // application object is of any other class.
        OrderNotificationComponent orderNotificationComponent = DaggerOrderNotificationComponent.builder()
                .setAppComponent(((RestaurantApp) getApplication())
                        .getAppComponent())
                .setModule(new OrderNotificationModule(this))
                .build();

        orderNotificationComponent.inject(this);
    }

    private void showNotification(String header, String content, OrderMessageDto orderMessageDto) {

        Intent liveOrderIntent = new Intent(this, LiveOrderActivity.class);

        liveOrderIntent.putExtra("EXTRA_ORDER_ID", orderMessageDto.getOrderId());
        liveOrderIntent.putExtra("EXTRA_CREATED_AT", orderMessageDto.getCreatedAt());
        liveOrderIntent.putExtra("EXTRA_USER_ID", orderMessageDto.getUserId());
        liveOrderIntent.putExtra("EXTRA_COUNTER", orderMessageDto.getTimerMs());
        liveOrderIntent.putExtra("EXTRA_ORDER_ITEMS", orderMessageDto.getOrdersItems());
        liveOrderIntent.putExtra("EXTRA_PRICE", orderMessageDto.getOrderPrice());

        // The notification id is the order id from index 14 onward, parsed as an int, so ids with
        // the same tail share a notification; for example, 14 leading characters followed by
        // "4821" give 4821. A shorter id or a non-digit tail throws instead.
        int notificationId = Integer.valueOf(orderMessageDto.getOrderId().substring(14));


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            NotificationHelper.showWithAction(this, header, content, liveOrderIntent, notificationId, 0, null, false);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            // SINGLE_TOP reuses a LiveOrderActivity already on top instead of stacking another
            // one.
            liveOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(liveOrderIntent);
        } else {
            liveOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Q on, the flags are set before the helper call, and the helper also receives
            // "call" and true.
            NotificationHelper.showWithAction(this, header, content, liveOrderIntent, notificationId, 0, "call", true);
            startActivity(liveOrderIntent);
        }
    }

    /**
     * Shows the new-order notification for the order message carried by the intent.
     *
     * @param intent The enqueued work.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            // If the extra is missing, orderMessage is null and showNotification throws at its
            // first getter.
            OrderMessageDto orderMessage = (OrderMessageDto) intent.getSerializableExtra("EXTRA_ORDER_MESSAGE");
            showNotification(getString(R.string.you_have_new_dispatch),"",orderMessage);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs here because the platform calls onCreate before any onHandleWork, so
        // orderManager is set before work is handled.
        setupInjection();
    }
}
