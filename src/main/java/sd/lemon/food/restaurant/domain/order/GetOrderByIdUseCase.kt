/*
 * Loads a single order by id, passing the Request unchanged to OrderRepository.getOrderById and
 * returning whatever Order stream it produces.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.order.model.Order

class GetOrderByIdUseCase(
    private val repository: OrderRepository
) : UseCase<GetOrderByIdUseCase.Request, Order> {

    class Request(
        val orderId: String
    ) : UseCase.RequestValues

    override fun execute(request: Request): Observable<Order> {
        return repository.getOrderById(request)
    }
}
