/*
 * Holds a menu category that Gson reads from JSON: an id plus nullable English, Arabic and plain
 * names.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, two categories with equal fields compare equal.
 */
data class Category(
    @SerializedName(value = "category_id") val categoryId: Int,
    @SerializedName(value = "name_en") val nameEn: String?,
    @SerializedName(value = "name_ar") val nameAr: String?,
    @SerializedName(value = "name") val name: String?
) : Serializable
