/*
 * Cancels an order by passing the Request unchanged to OrderRepository.cancelOrder.
 */
package sd.lemon.food.restaurant.domain.order

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class CancelOrderUseCase(
    private val repository: OrderRepository
) : UseCase<CancelOrderUseCase.Request, Void> {

    /**
     * RejectOrderUseCase reuses this type, so cancel and reject both send restaurant_id and
     * reason_id.
     */
    class Request(
        @SerializedName("restaurant_id")
        val restaurantId: String,
        val orderId: String,
        @SerializedName("reason_id")
        val reasonId: Int
    ) : UseCase.RequestValues

    override fun execute(request: Request): Observable<Void> {
        return repository.cancelOrder(request)
    }
}
