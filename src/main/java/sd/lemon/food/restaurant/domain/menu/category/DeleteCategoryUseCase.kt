/*
 * Deletes a category by handing the request straight to CategoryRepository.deleteCategory; the
 * returned Completable carries no value, only completion or an error.
 */
package sd.lemon.food.restaurant.domain.menu.category

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class DeleteCategoryUseCase(
        private val categoryRepository: CategoryRepository
) : CompletableUseCase<DeleteCategoryUseCase.Request> {

    override fun execute(request: Request): Completable {
        return categoryRepository.deleteCategory(request);
    }

    /**
     * The category is chosen by its Int id with a nullable restaurant id, sent under restaurant_id
     * and category_id.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("category_id") val categoryId: Int) : UseCase.RequestValues;

}
