/*
 * Creates a menu item by handing the request to ItemsRepository.addItem and returning the
 * repository's Single, which emits the created Item.
 */
package sd.lemon.food.restaurant.domain.menu.item

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.item.model.Item
import sd.lemon.food.restaurant.domain.menu.option.model.Option

class AddItemUseCase(
        private val itemsRepository: ItemsRepository
) : SingleUseCase<AddItemUseCase.Request, Item> {

    override fun execute(request: Request): Single<Item> {
        return itemsRepository.addItem(request);
    }

    /**
     * The fields carry no SerializedName keys, so how they are sent is left to the repository.
     * Price and duration are kept as strings rather than numbers. Options may be null, like the
     * text fields, while visible and avaiable are plain non-null flags.
     */
    class Request(val restaurantId: String?,
                  val categoryId: Int,
                  val enName: String?,
                  val arName: String?,
                  val enDescription: String?,
                  val arDescription: String?,
                  val price: String?,
                  val imageFilePath: String?,
                  val options: List<Option>?,
                  val duration: String?,
                  val visible: Boolean,
                  val avaiable: Boolean) : UseCase.RequestValues {
    }

}
