/*
 * Saves an order for categories. The companion factory turns categories given in the wanted order
 * into their ids, and execute forwards the request to CategoryRepository.sortCategories, whose
 * Completable reports only success or failure.
 */
package sd.lemon.food.restaurant.domain.menu.category

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.category.model.Category

class SortCategoriesUseCase(
        private val categoryRepository: CategoryRepository
) : CompletableUseCase<SortCategoriesUseCase.Request> {

    override fun execute(request: Request): Completable {
        return categoryRepository.sortCategories(request);
    }

    /**
     * The ids go under the "categories" key, and their position in the list carries the order;
     * each Category's own order field is never read.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("categories") val list: List<Int>) : UseCase.RequestValues {

        companion object {
            // Builds the request from the categories' ids in their current order
            @JvmStatic fun create(restaurantId: String?, list: List<Category>) : Request {
                // For categories with ids 7, 3 and 9 the result is [7, 3, 9]; an empty input gives
                // an empty id list.
                val categoryIds: MutableList<Int> = ArrayList(list.size);
                for (category in list) {
                    categoryIds.add(category.categoryId);
                }
                return Request(restaurantId, categoryIds);
            }
        }
    }


}
