/*
 * Loads a single restaurant by id as a Single, so subscribers get exactly one Restaurant or an
 * error, straight from the repository.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant

class GetRestaurantUseCase(private val restaurantRepository: RestaurantRepository) :
    SingleUseCase<GetRestaurantUseCase.Request, Restaurant> {

  /**
   * The id is passed along without checks, so an empty id is left to the repository.
   */
  class Request(val restaurantId: String) : UseCase.RequestValues

  override fun execute(request: Request): Single<Restaurant> {
    return restaurantRepository.getRestaurantById(request)
  }
}
