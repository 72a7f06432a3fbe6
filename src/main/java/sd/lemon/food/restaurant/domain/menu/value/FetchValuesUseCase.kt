/*
 * Loads the values of a restaurant by forwarding the request to ValueRepository.fetchValues and
 * returning its Single unchanged.
 */
package sd.lemon.food.restaurant.domain.menu.value

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.value.model.Value

class FetchValuesUseCase(private val valueRepository: ValueRepository) :
    SingleUseCase<FetchValuesUseCase.Request, List<Value>> {

    override fun execute(requestValues: Request?): Single<List<Value>> {
        return valueRepository.fetchValues(requestValues)
    }

    /**
     * Unlike the other requests it has no SerializedName keys, and filter is passed on as is, null
     * included.
     */
    class Request(val restaurantId: String?, val filter: String?) : UseCase.RequestValues
}
