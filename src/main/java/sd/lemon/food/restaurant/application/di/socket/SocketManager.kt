/*
 * Wraps a socket.io client Socket in RxJava 1 Observables. Incoming events are exposed as streams
 * that register a listener per subscriber, and outgoing messages are sent as Gson JSON and
 * answered by the server's acknowledgement. connect and disconnect control the connection. Because
 * disconnect removes every listener, live event streams stop receiving data but never complete.
 */
package sd.lemon.food.restaurant.application.di.socket

import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import javax.inject.Singleton
import rx.Observable
import rx.Subscriber
import rx.subscriptions.Subscriptions

@Singleton
class SocketManager(private val socket: Socket, private val gson: Gson) {

    /**
     * Cold: nothing is registered on the socket until a subscriber arrives, and each subscriber
     * gets its own listener.
     */
    private fun getObservableEvent(event: String): Observable<Array<Any>> {
        val observer = object : Observable.OnSubscribe<Array<Any>> {
            override fun call(subscriber: Subscriber<in Array<Any>>) {

                // Each subscription adds its own listener, and this stream never completes.
                // Unsubscribing removes that listener; disconnect() removes them all.
                val listener = Emitter.Listener { data -> subscriber.onNext(data) }
                socket.on(event, listener)
                subscriber.add(Subscriptions.create { socket.off(event, listener) })
            }
        }
        return Observable.create(observer);
    }

    fun connect() {
        // Connecting is skipped when already connected, so repeated calls are harmless.
        if (!isConnected())
            socket.connect()
    }

    fun disconnect() {
        // Listeners are removed first, so subscribers to onDisconnect do not receive the
        // disconnect caused by this call.
        socket.off()
        socket.disconnect()
        socket.close()

    }

    fun isConnected() = socket.connected()

    fun on(event: String): Observable<Array<Any>> {
        return getObservableEvent(event)
    }

    fun onConnect(): Observable<Array<Any>> {
        return getObservableEvent(Socket.EVENT_CONNECT)
    }

    fun onDisconnect(): Observable<Array<Any>> {
        return getObservableEvent(Socket.EVENT_DISCONNECT)
    }

    fun onError(): Observable<Array<Any>> {
        return getObservableEvent(Socket.EVENT_ERROR)
    }

    fun onReconnecting(): Observable<Array<Any>> {
        return getObservableEvent(Socket.EVENT_RECONNECTING)
    }

    /**
     * Cold: the emit happens on each subscription, so subscribing twice sends the message twice.
     * The stream delivers the ack arguments once and then completes; without an ack it never
     * terminates.
     */
    fun sendObject(event: String, data: Any): Observable<Array<Any>> {
        val observer =  object : Observable.OnSubscribe<Array<Any>> {
            override fun call(subscriber: Subscriber<in Array<Any>>) {

                // In RxJava 1 an exception thrown here reaches the subscriber through onError.
                if (!isConnected())
                    throw Exception("socket server not connected")


                // The payload is sent as a JSON string, not as a structured socket object.
                socket.emit(event, gson.toJson(data), Ack { data ->
                    subscriber.onNext(data)
                    subscriber.onCompleted()
                })
            }
        }
        return Observable.create(observer);
    }

    companion object {
        private val TAG = "SocketManager"
    }
}
