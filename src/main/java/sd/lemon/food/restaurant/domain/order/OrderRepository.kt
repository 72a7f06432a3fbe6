package sd.lemon.food.restaurant.domain.order

import i.d_2

import sd.lemon.food.restaurant.domain.order.model.CancelReason
import sd.lemon.food.restaurant.domain.order.model.Order
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest

/**
 * Each method takes one use case's request type. cancelOrder and rejectOrder share
 * CancelOrderUseCase.Request, and completeOrder and viewOrder share OrderIdRequest.
 */
interface OrderRepository {

    fun getCancelReasons(request: GetCancelReasonsUseCase.Request): d_2<List<CancelReason>>

    fun getOrders(request: GetOrdersUseCase.Request): d_2<List<Order>>

    fun getOrderById(request: GetOrderByIdUseCase.Request): d_2<Order>

    fun getCompletedOrders(request: GetCompletedOrdersUseCase.Request): d_2<List<Order>>

    fun cancelOrder(request: CancelOrderUseCase.Request): d_2<Void>

    fun rejectOrder(request: CancelOrderUseCase.Request): d_2<Void>

    fun acceptOrder(request: AcceptOrderUseCase.Request): d_2<Void>

    fun completeOrder(request: OrderIdRequest): d_2<Void>

    fun viewOrder(request: OrderIdRequest): d_2<Void>
}
