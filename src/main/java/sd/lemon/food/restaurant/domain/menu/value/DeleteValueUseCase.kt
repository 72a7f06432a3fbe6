/*
 * Deletes one value by passing the request, keyed by restaurant_id and value_id, straight to
 * ValueRepository.deleteValue and returning its Completable unchanged.
 */
package sd.lemon.food.restaurant.domain.menu.value

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class DeleteValueUseCase(private val repository: ValueRepository) :
    CompletableUseCase<DeleteValueUseCase.Request> {
    /**
     * There is no check here, so a null request or null ids reach the repository as given.
     */
    override fun execute(requestValues: Request?): Completable {
        return repository.deleteValue(requestValues)
    }

    class Request(
        @SerializedName("restaurant_id") val restaurantId: String?,
        @SerializedName("value_id") val valueId: String?
    ) : UseCase.RequestValues
}
