/*
 * Deletes a menu item by forwarding the request to ItemsRepository.deleteItem and returning its
 * Completable, which signals only completion or an error.
 */
package sd.lemon.food.restaurant.domain.menu.item

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class DeleteItemUseCase(
        private val itemsRepository: ItemsRepository
) : CompletableUseCase<DeleteItemUseCase.Request> {

    override fun execute(request: Request): Completable {
        return itemsRepository.deleteItem(request);
    }

    /**
     * The item is found by restaurant id, Int category id and a nullable String item id, each
     * under its own Gson key.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("category_id") val categoryId: Int,
                  @SerializedName("item_id") val itemId: String?) : UseCase.RequestValues;


}
