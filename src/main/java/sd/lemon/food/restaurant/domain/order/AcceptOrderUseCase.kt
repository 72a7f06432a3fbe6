/*
 * Accepts an order by handing the Request straight to OrderRepository.acceptOrder, with no mapping
 * or checks of its own.
 */
package sd.lemon.food.restaurant.domain.order

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class AcceptOrderUseCase(
    private val repository: OrderRepository
) : UseCase<AcceptOrderUseCase.Request, Void> {

    class Request(
        @SerializedName("restaurant_id")
        val restaurantId: String,
        @Transient val orderId: String,
        @SerializedName("estimated_ready_at")
        val estimatedReadyAt: String?
    ) : UseCase.RequestValues

    override fun execute(request: Request): Observable<Void> {
        return repository.acceptOrder(request)
    }
}
