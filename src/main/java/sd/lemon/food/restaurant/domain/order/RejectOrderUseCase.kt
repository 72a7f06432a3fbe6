package sd.lemon.food.restaurant.domain.order

import i.d_2

import sd.lemon.food.restaurant.domain.commons.UseCase

/**
 * Reuses CancelOrderUseCase.Request, so rejection carries the same restaurant, order and reason
 * fields.
 */
class RejectOrderUseCase(
    private val repository: OrderRepository
) : UseCase<CancelOrderUseCase.Request, Void> {

    override fun execute(request: CancelOrderUseCase.Request): d_2<Void> {
        return repository.rejectOrder(request)
    }
}
