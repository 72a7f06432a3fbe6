/*
 * Sends a restaurant-availability change for an employee to the repository as a Completable, with
 * no checks in between; success or failure arrives only through the Completable.
 */
package sd.lemon.food.restaurant.domain.restaurant

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class RestaurantAvailabilityUseCase(private val restaurantRepository: RestaurantRepository)
  : CompletableUseCase<RestaurantAvailabilityUseCase.Request> {

  /**
   * All three fields are nullable, and nothing here rejects nulls, so callers must supply what the
   * repository needs.
   */
  data class Request(val employeeId: String?, val restaurantId: String?,
                     val params: Params?) : UseCase.RequestValues

  /**
   * Gson uses the snake_case keys in the annotations when it serializes these fields.
   */
  data class Params(@SerializedName("restaurant_id")
                    val restaurantId: String?,
                    @SerializedName("current_restaurant")
                    val currentRestaurant: Boolean,
                    @SerializedName("enable_notification")
                    val enableNotification: Boolean)

  override fun execute(request: Request): Completable {
    return restaurantRepository.putRestaurantAvailability(request)
  }
}
