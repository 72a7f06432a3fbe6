package sd.lemon.food.restaurant.domain.order

import com.google.gson.u.c_2

import i.d_2

import sd.lemon.food.restaurant.domain.commons.UseCase

class AcceptOrderUseCase(
    private val repository: OrderRepository
) : UseCase<AcceptOrderUseCase.Request, Void> {

    /**
     * orderId is marked transient, so serializing this request leaves it out; only restaurant_id
     * and estimated_ready_at carry serialized names.
     */
    class Request(
        @c_2("restaurant_id")
        val restaurantId: String,
        @Transient val orderId: String,
        @c_2("estimated_ready_at")
        val estimatedReadyAt: String
    ) : UseCase.RequestValues

    override fun execute(request: Request): d_2<Void> {
        return repository.acceptOrder(request)
    }
}
