/*
 * Makes a menu item visible by forwarding the request to ItemsRepository.setItemVisible and
 * returning its Completable, which carries only success or failure.
 */
package sd.lemon.food.restaurant.domain.menu.item

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class SetItemVisibleUseCase (
        private val itemsRepository: ItemsRepository
) : CompletableUseCase<SetItemVisibleUseCase.Request> {

    override fun execute(request: Request): Completable {
        return itemsRepository.setItemVisible(request);
    }

    /**
     * Matches SetItemHiddenUseCase.Request field for field; the repository call alone decides that
     * the item becomes visible.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("category_id") val categoryId: Int,
                  @SerializedName("item_id") val itemId: String?) : UseCase.RequestValues;


}
