/*
 * Validates a full restaurant edit before it reaches the repository. Invalid requests end in an
 * error Completable without any repository call, and valid ones get the repository's Completable.
 */
package sd.lemon.food.restaurant.domain.restaurant

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException

class UpdateRestaurantUseCase(private val restaurantRepository: RestaurantRepository)
  : CompletableUseCase<UpdateRestaurantUseCase.Request> {

  /**
   * The defaults mark a field as not set: empty strings and 0.0 coordinates make isValid fail,
   * while the categoryId and currencyId defaults pass.
   */
  class Request(val restaurantId: String = "",
                val categoryId: Int = -1,
                val nameEn: String = "",
                val nameAr: String = "",
                val address: String = "",
                val longitude: Double = 0.0,
                val latitude: Double = 0.0,
                val phone: String = "",
                val descriptionsEn: String = "",
                val descriptionsAr: String = "",
                val currencyId: Int = 1,
                val branchNameAr: String = "",
                val branchNameEn: String = "",
                val imageUri: String = "",
                val parentRestaurantId: String = "") : UseCase.RequestValues {

    /**
     * Only the id, names, address, coordinates, phone, descriptions and branch names are checked.
     * For example, Request(restaurantId = "5") fails because nameAr is empty, and a coordinate of
     * exactly 0.0 counts as missing.
     */
    fun isValid() = restaurantId.isNotEmpty() &&
            nameAr.isNotEmpty() &&
            nameEn.isNotEmpty() &&
            address.isNotEmpty() &&
            latitude != 0.0 &&
            longitude != 0.0 &&
            phone.isNotEmpty() &&
            descriptionsEn.isNotEmpty() &&
            descriptionsAr.isNotEmpty() &&
            branchNameAr.isNotEmpty() &&
            branchNameEn.isNotEmpty()
  }

  override fun execute(request: Request): Completable {
    return if (request.isValid()) {
      restaurantRepository.updateRestaurant(request)
    } else {
      // The error is returned in place of throwing, so callers receive it in onError when they
      // subscribe.
      Completable.error(InvalidRequestException(null))
    }
  }
}
