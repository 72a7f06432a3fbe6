/*
 * Carries one priced value tied to a restaurant, as read from JSON. Price is a BigDecimal, so
 * amounts keep exact decimal digits.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class Value(
    @SerializedName("restaurant_id") val restaurantId: String?,
    @SerializedName("value_id") val valueId: String?,
    @SerializedName("name_ar") val nameAr: String?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: BigDecimal?,
) : Serializable
