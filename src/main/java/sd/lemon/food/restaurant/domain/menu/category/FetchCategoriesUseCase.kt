/*
 * Loads a restaurant's categories by forwarding the request to CategoryRepository.getCategories
 * and returning its Single list unchanged.
 */
package sd.lemon.food.restaurant.domain.menu.category

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.category.model.Category

class FetchCategoriesUseCase(
        private val categoryRepository: CategoryRepository
) : SingleUseCase<FetchCategoriesUseCase.Request, List<Category>> {

    override fun execute(request: Request): Single<List<Category>> {
        return categoryRepository.getCategories(request);
    }

    /**
     * Unlike the other category requests, this one has no SerializedName, so Gson would use the
     * field name restaurantId.
     */
    class Request(val restaurantId: String?) : UseCase.RequestValues;

}
