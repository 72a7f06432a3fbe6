/*
 * Updates an existing menu item by handing the request to ItemsRepository.updateItem and returning
 * its Completable, which reports only completion or an error, not the updated Item.
 */
package sd.lemon.food.restaurant.domain.menu.item

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.menu.option.model.Option

class UpdateItemUseCase(
        private val itemsRepository: ItemsRepository
) : CompletableUseCase<UpdateItemUseCase.Request> {

    override fun execute(request: Request): Completable {
        return itemsRepository.updateItem(request);
    }

    /**
     * Holds the same fields as AddItemUseCase.Request plus the String itemId that picks the item.
     * Here arDescription comes before enDescription, the reverse of AddItemUseCase.Request, so
     * positional calls must follow this order.
     */
    class Request(val restaurantId: String?,
                  val categoryId: Int,
                  val itemId: String?,
                  val enName: String?,
                  val arName: String?,
                  val arDescription: String?,
                  val enDescription: String?,
                  val price: String?,
                  val imageFilePath: String?,
                  val options: List<Option>?,
                  val duration: String?,
                  val visible: Boolean,
                  val available: Boolean) : UseCase.RequestValues


}
