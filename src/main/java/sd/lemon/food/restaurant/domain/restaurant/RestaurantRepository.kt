/*
 * Declares the data operations that the restaurant use cases call, each taking that use case's
 * Request type. Reads return Observable or Single and writes return Completable. The three status
 * setters share UpdateStatusRequest and emit Void.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Completable
import rx.Observable
import rx.Single

import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

interface RestaurantRepository {
  fun getMyRestaurants(request: GetMyRestaurantsUseCase.Request): Observable<List<EmployeeRestaurant>>

  fun getRestaurantById(request: GetRestaurantUseCase.Request): Single<Restaurant>

  fun putRestaurantAvailability(request: RestaurantAvailabilityUseCase.Request): Completable

  fun updateRestaurant(request: UpdateRestaurantUseCase.Request): Completable

  fun getRestaurantStatus(request: GetRestaurantStatus.Request): Observable<RestaurantStatus>

  /**
   * UpdateRestaurantStatusUseCase chooses between this method and the two after it based on the
   * request's statusId.
   */
  fun setRestaurantOpen(request: UpdateStatusRequest): Observable<Void>

  fun setRestaurantBusy(request: UpdateStatusRequest): Observable<Void>

  fun setRestaurantClosed(request: UpdateStatusRequest): Observable<Void>
}
