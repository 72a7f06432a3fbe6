/*
 * Declares the operations the order use cases delegate to; each takes a use case Request or an
 * OrderIdRequest and returns an RxJava Observable. The state-changing calls return
 * Observable<Void>, which carries no usable item.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.order.model.CancelReason
import sd.lemon.food.restaurant.domain.order.model.Order
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest

interface OrderRepository {

    fun getCancelReasons(request: GetCancelReasonsUseCase.Request): Observable<List<CancelReason>>

    fun getOrders(request: GetOrdersUseCase.Request): Observable<List<Order>>

    fun getOrderById(request: GetOrderByIdUseCase.Request): Observable<Order>

    fun getCompletedOrders(request: GetCompletedOrdersUseCase.Request): Observable<List<Order>>

    fun cancelOrder(request: CancelOrderUseCase.Request): Observable<Void>

    /**
     * This takes the cancel request type, so a rejection carries the same fields as a
     * cancellation.
     */
    fun rejectOrder(request: CancelOrderUseCase.Request): Observable<Void>

    fun acceptOrder(request: AcceptOrderUseCase.Request): Observable<Void>

    fun completeOrder(request: OrderIdRequest): Observable<Void>

    fun viewOrder(request: OrderIdRequest): Observable<Void>
}
