/*
 * Links a user to a restaurant, with a role id and notification and current-restaurant flags, as
 * Gson reads it from JSON.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import sd.lemon.food.restaurant.domain.user.model.User

/**
 * The two ids and the current-restaurant flag are var, so they can be changed after parsing.
 */
data class EmployeeRestaurant(
    @SerializedName("user_id") var userId: String?,
    @SerializedName("restaurant_id") var restaurantId: String?,
    @SerializedName("current_restaurant") var currentRestaurant: Boolean,
    @SerializedName("enable_notification") val enableNotification: Boolean,
    @SerializedName("role_id") val roleId: Int,
    @SerializedName("user") val user: User?,
    @SerializedName("restaurant") val restaurant: Restaurant?
)
