/*
 * Fetches one page of a restaurant's completed orders by delegating the Request unchanged to
 * OrderRepository.getCompletedOrders.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.order.model.Order

class GetCompletedOrdersUseCase(
    private val repository: OrderRepository
) : UseCase<GetCompletedOrdersUseCase.Request, List<Order>> {

    /**
     * The paging values pass through unchecked, so their base and limits are up to the repository.
     */
    class Request(
        val restaurantId: String,
        val pageSize: Int,
        val pageNumber: Int
    ) : UseCase.RequestValues

    override fun execute(request: Request): Observable<List<Order>> {
        return repository.getCompletedOrders(request)
    }
}
