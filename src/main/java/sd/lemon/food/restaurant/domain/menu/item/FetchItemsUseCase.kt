/*
 * Loads the items of one category by passing the request to ItemsRepository.fetchItems and
 * returning its Single list unchanged.
 */
package sd.lemon.food.restaurant.domain.menu.item

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.item.model.Item

class FetchItemsUseCase(
        private val itemsRepository: ItemsRepository
) : SingleUseCase<FetchItemsUseCase.Request, List<Item>> {

    override fun execute(request: Request): Single<List<Item>> {
        return itemsRepository.fetchItems(request);
    }

    /**
     * Neither field has a Gson key, so serialization would use the plain field names.
     */
    class Request(val restaurantId: String?,
                  val categoryId: Int) : UseCase.RequestValues;


}
