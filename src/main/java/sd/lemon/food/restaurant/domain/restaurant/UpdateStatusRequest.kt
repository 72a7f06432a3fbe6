/*
 * Holds a restaurant id and a status number for the status setters; Gson writes the id under
 * restaurant_id.
 */
package sd.lemon.food.restaurant.domain.restaurant

import com.google.gson.annotations.SerializedName

import sd.lemon.food.restaurant.domain.commons.UseCase

class UpdateStatusRequest(@SerializedName("restaurant_id") val restaurantId: String?,
                          val statusId: Int?) : UseCase.RequestValues
