/*
 * Adds a menu category by passing the request unchanged to a CategoryRepository and returning the
 * repository's Single, which emits the created Category. The request's fields carry Gson keys for
 * the restaurant id and the English and Arabic names.
 */
package sd.lemon.food.restaurant.domain.menu.category

import com.google.gson.annotations.SerializedName

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.category.model.Category

class AddCategoryUserCase(
        private val categoryRepository: CategoryRepository
) : SingleUseCase<AddCategoryUserCase.Request, Category> {

    /**
     * Nothing is checked here, so a null restaurant id or null names reach the repository as
     * given.
     */
    override fun execute(request: Request): Single<Category> {
        return categoryRepository.addCategory(request);
    }

    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?) : UseCase.RequestValues;
}
