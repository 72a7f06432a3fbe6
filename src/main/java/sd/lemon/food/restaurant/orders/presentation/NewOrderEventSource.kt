/*
 * Turns the socket's "new_order" events into a stream of parsed order messages. Each event's
 * argument array goes through NewOrderMapper: a JSONObject in the first slot is parsed by
 * OrderMessageParser, and anything else becomes an error.
 */
package sd.lemon.food.restaurant.orders.presentation

import org.json.JSONObject
import rx.Observable
import rx.functions.Func1
import sd.lemon.food.restaurant.application.di.socket.SocketManager
import sd.lemon.food.restaurant.pushnotification.OrderMessageParser
import sd.lemon.food.restaurant.pushnotification.message.OrderMessageDto

class NewOrderEventSource(private val socketManager: SocketManager) {

    fun newOrders(): Observable<OrderMessageDto>
    {
        return socketManager
                .on("new_order")
                .flatMap(NewOrderMapper)
    }

    private object NewOrderMapper : Func1<Array<Any>, Observable<OrderMessageDto>?> {
        override fun call(os: Array<Any>?): Observable<OrderMessageDto>? {
            if(os == null){
                return null
            }
            if(os.isNotEmpty() && os[0] is JSONObject){
                return Observable.just(OrderMessageParser.parse(os[0] as JSONObject))
            }
            // An empty array or a first argument that is not JSON errors the stream, which ends it
            // for subscribers.
            return Observable.error(IllegalArgumentException("invalid dispatch received"))
        }
    }
}
