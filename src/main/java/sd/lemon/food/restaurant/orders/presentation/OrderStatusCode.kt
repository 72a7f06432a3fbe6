/*
 * Lists order statuses with their numeric codes; map looks up a status by code and gives null for
 * an unknown code.
 */
package sd.lemon.food.restaurant.orders.presentation

enum class OrderStatusCode(val code: Int){

    PENDING(1),
    ACCEPTED_BY_RESTAURANT(2),
    READY_BY_RESTAURANT(6),
    TIMED_OUT_BY_RESTAURANT(5),
    REJECTED_BY_RESTAURANT(3),
    CANCELED_BY_RESTAURANT(4),
    COMPLETED_BY_RESTAURANT(1000);

    companion object {
        val map = OrderStatusCode.values().associateBy(OrderStatusCode::code)
    }
}
