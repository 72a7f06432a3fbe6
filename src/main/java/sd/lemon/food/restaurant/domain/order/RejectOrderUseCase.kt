/*
 * Rejects an order by passing a CancelOrderUseCase.Request unchanged to
 * OrderRepository.rejectOrder, reusing the cancel request's restaurant and reason fields.
 */
package sd.lemon.food.restaurant.domain.order

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class RejectOrderUseCase(
    private val repository: OrderRepository
) : UseCase<CancelOrderUseCase.Request, Void> {

    override fun execute(request: CancelOrderUseCase.Request): Observable<Void> {
        return repository.rejectOrder(request)
    }
}
