/*
 * Describes a restaurant option with an Int type and min and max bounds, read from JSON by Gson.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class, so equality is by reference.
 */
class Option(
    @SerializedName(value = "restaurant_id") val restaurantId: String?,
    @SerializedName(value = "option_id") val optionId: String?,
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "type") val type: Int,
    @SerializedName(value = "min") val min: Int,
    @SerializedName(value = "max") val max: Int
) : Serializable
