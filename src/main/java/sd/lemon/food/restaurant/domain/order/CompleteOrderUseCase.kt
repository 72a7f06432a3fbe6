/*
 * Completes an order by forwarding an OrderIdRequest unchanged to OrderRepository.completeOrder,
 * adding no validation or mapping of its own.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest

class CompleteOrderUseCase(
    private val repository: OrderRepository
) : UseCase<OrderIdRequest, Void> {

    override fun execute(request: OrderIdRequest): Observable<Void> {
        return repository.completeOrder(request)
    }
}
