/*
 * Calls OrderRepository.viewOrder with the given OrderIdRequest unchanged; like the other
 * state-changing use cases, it returns an Observable<Void>.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest

class ViewOrderUseCase(
    private val repository: OrderRepository
) : UseCase<OrderIdRequest, Void> {

    override fun execute(request: OrderIdRequest): Observable<Void> {
        return repository.viewOrder(request)
    }
}
