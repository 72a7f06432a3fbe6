/*
 * Holds the visible flag as an Int, unlike Restaurant's Boolean field.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName

data class Visibility(
    @SerializedName("visible") val visible: Int
)
