/*
 * Passes a menu update request, made of a restaurant id and a list of image strings, straight to
 * MenuUpdateRepository.
 */
package sd.lemon.food.restaurant.domain.menu.menuupdate

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class SubmitUpdateRequestUseCase(private val menuUpdateRepositroy: MenuUpdateRepository): CompletableUseCase<SubmitUpdateRequestUseCase.Request> {
    override fun execute(request: Request): Completable
            = menuUpdateRepositroy.submitRequest(request)

    /**
     * Neither field is validated, so null values reach the repository.
     */
    class Request(val restaurantId: String?,
                  val images: List<String>?): UseCase.RequestValues
}
