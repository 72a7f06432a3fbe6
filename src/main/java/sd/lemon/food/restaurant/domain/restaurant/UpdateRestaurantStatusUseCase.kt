/*
 * Turns one status update into a call to the matching repository setter, chosen by the numeric
 * status id.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class UpdateRestaurantStatusUseCase(private val repository: RestaurantRepository)
  : UseCase<UpdateStatusRequest, Void> {

  /**
   * A null statusId matches none of the branches and falls into else, so it also opens the
   * restaurant.
   */
  override fun execute(request: UpdateStatusRequest): Observable<Void> {
    // 0 = closed, 1 = open, 2 = busy; anything else opens the restaurant
    return when (request.statusId) {
      0 -> repository.setRestaurantClosed(request)
      1 -> repository.setRestaurantOpen(request)
      2 -> repository.setRestaurantBusy(request)
      else -> repository.setRestaurantOpen(request)
    }
  }
}
