/*
 * Describes one restaurant menu item and the category it belongs to, keyed by item id, with
 * localized names, a price and a description, as Gson reads it.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * This is not a data class, so two items are equal only when they are the same instance.
 */
class Item(
    @SerializedName(value = "restaurant_id") val restaurantId: String?,
    @SerializedName(value = "category_id") val categoryId: Int,
    @SerializedName(value = "item_id") val itemId: String?,
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "name_ar") val nameAr: String?,
    @SerializedName(value = "name_en") val nameEn: String?,
    @SerializedName(value = "price") val price: BigDecimal?,
    @SerializedName(value = "descriptions") val descriptions: String?
) : Serializable
