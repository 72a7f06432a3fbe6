/*
 * Looks up the restaurants tied to one employee id by handing the request straight to the
 * repository and returning its Observable unchanged.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant

class GetMyRestaurantsUseCase(private val repository: RestaurantRepository)
  : UseCase<GetMyRestaurantsUseCase.Request, List<EmployeeRestaurant>> {

  /**
   * The employee id is not checked here, so an empty string reaches the repository as is.
   */
  class Request(val employeeId: String) : UseCase.RequestValues

  override fun execute(request: Request): Observable<List<EmployeeRestaurant>> {
    return repository.getMyRestaurants(request)
  }
}
