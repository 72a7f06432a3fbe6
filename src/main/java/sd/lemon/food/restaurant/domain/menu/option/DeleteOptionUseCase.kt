/*
 * Deletes one option of a restaurant by handing the request as is to
 * OptionRepository.deleteOption. The Completable that comes back carries success or failure.
 */
package sd.lemon.food.restaurant.domain.menu.option

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class DeleteOptionUseCase(private val repository: OptionRepository):CompletableUseCase<DeleteOptionUseCase.Request> {
    override fun execute(request: Request): Completable = repository.deleteOption(request)

    /**
     * Neither id is checked for null before it reaches the repository.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("option_id") val optionId: String?): UseCase.RequestValues
}
