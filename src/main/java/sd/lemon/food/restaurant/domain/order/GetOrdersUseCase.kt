/*
 * Fetches a page of a restaurant's orders for one status id by passing the Request unchanged to
 * OrderRepository.getOrders.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.order.model.Order

class GetOrdersUseCase(
    private val repository: OrderRepository
) : UseCase<GetOrdersUseCase.Request, List<Order>> {

    /**
     * All four values pass through unchecked, so the repository decides how statusId and the
     * paging values are read.
     */
    class Request(
        val restaurantId: String,
        val statusId: Int,
        val pageSize: Int,
        val pageNumber: Int
    ) : UseCase.RequestValues

    override fun execute(request: Request): Observable<List<Order>> {
        return repository.getOrders(request)
    }
}
