package sd.lemon.food.restaurant.domain.order

import com.google.gson.u.c_2

import i.d_2

import sd.lemon.food.restaurant.domain.commons.UseCase

class CancelOrderUseCase(
    private val repository: OrderRepository
) : UseCase<CancelOrderUseCase.Request, Void> {

    /**
     * RejectOrderUseCase and OrderRepository.rejectOrder take this same type, so changing a field
     * here changes rejection too.
     */
    class Request(
        @c_2("restaurant_id")
        val restaurantId: String,
        val orderId: String,
        @c_2("reason_id")
        val reasonId: Int
    ) : UseCase.RequestValues

    override fun execute(request: Request): d_2<Void> {
        return repository.cancelOrder(request)
    }
}
