/*
 * Renames a category by passing the request to CategoryRepository.updateCategory and returning its
 * Completable, which emits no data, only completion or an error.
 */
package sd.lemon.food.restaurant.domain.menu.category

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class UpdateCategoryUseCase(
        private val categoryRepository: CategoryRepository
) : CompletableUseCase<UpdateCategoryUseCase.Request> {

    override fun execute(request: Request): Completable {
        return categoryRepository.updateCategory(request);
    }

    /**
     * The Int category id picks the category to change, while the restaurant id and both names may
     * be null.
     */
    class Request(@SerializedName("category_id") val categoryId: Int,
                  @SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?) : UseCase.RequestValues;



}
