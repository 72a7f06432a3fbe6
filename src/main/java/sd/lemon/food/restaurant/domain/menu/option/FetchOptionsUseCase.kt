/*
 * Fetches a restaurant's options through OptionRepository.fetchOptions and returns the list in a
 * Single, with no checks on the request.
 */
package sd.lemon.food.restaurant.domain.menu.option

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.option.model.Option

class FetchOptionsUseCase(private val optionRepository: OptionRepository): SingleUseCase<FetchOptionsUseCase.Request, List<Option>> {
    override fun execute(request: Request): Single<List<Option>> = optionRepository.fetchOptions(request)

    class Request(val restaurantId: String?, val filter: String?): UseCase.RequestValues

}
