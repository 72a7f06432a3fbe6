/*
 * Hides a menu item by forwarding the request to ItemsRepository.setItemHidden and returning its
 * Completable, which carries only success or failure.
 */
package sd.lemon.food.restaurant.domain.menu.item

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class SetItemHiddenUseCase (
        private val itemsRepository: ItemsRepository
) : CompletableUseCase<SetItemHiddenUseCase.Request> {

    override fun execute(request: Request): Completable {
        return itemsRepository.setItemHidden(request);
    }

    /**
     * Has the same fields and keys as SetItemVisibleUseCase.Request; only the repository method
     * called differs.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("category_id") val categoryId: Int,
                  @SerializedName("item_id") val itemId: String?) : UseCase.RequestValues;


}
