/*
 * Contract for sending a menu update request that reports only completion or error.
 */
package sd.lemon.food.restaurant.domain.menu.menuupdate

import rx.Completable

interface MenuUpdateRepository {
    fun submitRequest(request: SubmitUpdateRequestUseCase.Request): Completable
}
