/*
 * Describes one menu item read from JSON. Gson binds each constructor property to the snake_case
 * key in its @SerializedName, and the class is Serializable, so an instance can be written with
 * Java serialization.
 */
package sd.lemon.food.restaurant.domain.menu.item.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

import sd.lemon.food.restaurant.domain.menu.option.model.Option

/**
 * Text comes as English and Arabic pairs plus an unsuffixed name and descriptions. The available
 * and visible flags are Int here, not Boolean as in the option requests.
 */
class Item(@SerializedName("item_id") val itemId: String?,
           @SerializedName("name_en") val nameEn: String?,
           @SerializedName("name_ar") val nameAr: String?,
           @SerializedName("price") val price: BigDecimal?,
           @SerializedName("descriptions_en") val descriptionsEn: String?,
           @SerializedName("descriptions_ar") val descriptionsAr: String?,
           @SerializedName("image_url") val imageUrl: String?,
           @SerializedName("preparation_duration") val preparationDuration: Int,
           @SerializedName("available") val available: Int,
           @SerializedName("visible") val visible: Int,
           @SerializedName("options") val options: List<Option>?,
           @SerializedName("name") val name: String?,
           @SerializedName("descriptions") val descriptions: String?): Serializable
