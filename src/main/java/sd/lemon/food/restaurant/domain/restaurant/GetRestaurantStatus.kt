/*
 * Reads one restaurant's status by forwarding the request to the repository and returning its
 * Observable without mapping or validation.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

class GetRestaurantStatus(private val repository: RestaurantRepository) :
    UseCase<GetRestaurantStatus.Request, RestaurantStatus> {

  class Request(val restaurantId: String) : UseCase.RequestValues

  /**
   * The restaurant id goes to the repository untouched; any error comes back through the returned
   * stream.
   */
  override fun execute(request: Request): Observable<RestaurantStatus> {
    return repository.getRestaurantStatus(request)
  }
}
