/*
 * Keeps a foreground service alive that holds a socket connection and turns incoming order events
 * into notifications. onCreate runs in a fixed order: inject dependencies, wrap socketManager in a
 * NewOrderEventSource, subscribe to its error, connect, disconnect, reconnecting and new-order
 * streams, play a tone, then connect. The lifecycle streams only surface problems as toasts, while
 * each order message goes to handleOrderPush, which picks an action by status. onStartCommand
 * reconnects and promotes the service to foreground on every start, and onDestroy disconnects.
 */
package sd.lemon.food.restaurant.orders

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import sd.lemon.food.restaurant.R
import sd.lemon.food.restaurant.application.di.socket.SocketManager
import sd.lemon.food.restaurant.commons.BaseService
import sd.lemon.food.restaurant.domain.order.model.Order
import sd.lemon.food.restaurant.orders.injection.DaggerOrderComponent
import sd.lemon.food.restaurant.orders.injection.OrderModule
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationService
import sd.lemon.food.restaurant.orders.presentation.NewOrderEventSource
import sd.lemon.food.restaurant.orders.presentation.OrderActivity
import sd.lemon.food.restaurant.orders.shared.Marker
import sd.lemon.food.restaurant.pushnotification.NotificationHelper
import sd.lemon.food.restaurant.pushnotification.message.OrderMessageDto

class OrderService : BaseService() {
    /**
     * lateinit: it must be assigned before onCreate builds orderSocket from it, or that read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var socketManager: SocketManager
    private lateinit var orderSocket: NewOrderEventSource
    /**
     * Holds the intent from the latest onStartCommand; after a START_STICKY restart by the system
     * this is null.
     */
    private var startIntent: Intent? = null


    /**
     * Started-only service: returning null refuses every bind request.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Builds an ongoing notification on the "orders" channel whose tap opens OrderActivity, and
     * moves the service to foreground.
     */
    private fun startForegroundNotification() {
        val openOrdersIntent = Intent(this, OrderActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
                this,
                0, openOrdersIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "orders").apply {
            setSmallIcon(R.drawable.ic_lemon_notification)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            setContentTitle(getString(R.string.lemon_online))
            setContentIntent(pendingIntent)
            setOngoing(true)
        }

        // The fixed id 1234 means repeated starts replace this one notification instead of adding
        // more.
        startForeground(1234, builder.build())
    }

    /**
     * Pending orders are queued to OrderNotificationService, the three cancel statuses show a
     * notification and post a Marker, and anything else, including a null status, is ignored.
     */
    private fun handleOrderPush(message: OrderMessageDto) {
        val orderId = message.orderId
        val status = message.statusId?.let { Order.Status.fromValue(it) }

        when (status) {
            Order.Status.PENDING -> {
                OrderNotificationService.enqueueOrderNotification(this, message)
            }
            Order.Status.CANCELED_BY_CLIENT,
            Order.Status.CANCELED_BY_STORE,
            Order.Status.CANCELED_BY_SUPERVISOR  -> {
                val title = getString(R.string.dispatch_has_been_canceled)
                // The notification id is the part of the order id after its 14-character prefix
                val notificationId = orderId.substring(14).toInt()
                val openOrdersIntent = Intent(this, OrderActivity::class.java)
                openOrdersIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                NotificationHelper.show(this, title, "", openOrdersIntent, notificationId, 2)

                // Any subscriber registered on the default EventBus can react to the cancellation
                // through this Marker.
                EventBus.getDefault().post(Marker())
            }
            else -> {}
        }

    }

    /**
     * Builds the component from BaseService's appComponent plus an OrderModule for this service,
     * then injects into it; onCreate calls this before touching socketManager.
     */
    private fun injectDependencies() {
        val builder = DaggerOrderComponent.builder()
        builder.appComponent(appComponent)
        builder.orderModule(OrderModule(this))
        builder.build().inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        injectDependencies()
        orderSocket = NewOrderEventSource(socketManager)
        // Each stream is observed on the main thread because Toast must be shown from a thread
        // with a Looper.
        socketManager.onError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Array<Any>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        Toast.makeText(this@OrderService, e?.message, Toast.LENGTH_SHORT).show()

                    }

                    override fun onNext(any: Array<Any>) {
                        // The error payload is shown comma-joined, e.g. two arguments a and b
                        // display as "Socket error:a, b".
                        Toast.makeText(this@OrderService, "Socket error:${any.joinToString()}", Toast.LENGTH_SHORT).show()
                    }
                })
        socketManager.onConnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Array<Any>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(this@OrderService, e.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(t: Array<Any>) {
                    }
                })
        socketManager.onDisconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Array<Any>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(this@OrderService, e.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(t: Array<Any>) {
                    }
                })
        socketManager.onReconnecting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Array<Any>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(this@OrderService, e.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(t: Array<Any>) {
                    }
                })
        // retry() resubscribes after every upstream error, so a failure restarts the order feed
        // instead of ending it.
        orderSocket.newOrders()
                .retry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<OrderMessageDto>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(e: OrderMessageDto) {
                        handleOrderPush(e)
                    }
                })
        // All subscriptions exist before connect(), so events raised while connecting already have
        // listeners.
        playNotificationTone()
        socketManager.connect()
    }

    private fun playNotificationTone() {
        // Builds an android.resource URI from the package name and the raw resource id of the
        // tone.
        val sound =
                Uri.parse(String.format(Locale.US, "android.resource://%s/%s",
                        "sd.lemon.food.restaurant", R.raw.tone))
        // getRingtone can return null for an unusable URI; the safe call then skips playback.
        RingtoneManager.getRingtone(applicationContext, sound)?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        socketManager.disconnect()
        stopForeground(true)
        stopSelf()
    }

    /**
     * Each start reconnects and refreshes the foreground notification; START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startIntent = intent
        socketManager.connect()
        startForegroundNotification()
        return START_STICKY
    }

    companion object {
        @JvmStatic
        fun isRunning(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
            runningServices.forEach {
                if (OrderService::class.java.name == it.service.className) {
                    return true
                }
            }
            return false
        }
    }
}
