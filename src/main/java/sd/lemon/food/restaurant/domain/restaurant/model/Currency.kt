/*
 * Holds a currency record that Gson reads from JSON: an id, a code, and nullable English, Arabic
 * and plain names.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets a currency be written out with Java serialization.
 */
data class Currency(
    @SerializedName(value = "currency_id") val currencyId: Int,
    @SerializedName(value = "name_en") val nameEn: String?,
    @SerializedName(value = "name_ar") val nameAr: String?,
    @SerializedName(value = "code") val code: String?,
    @SerializedName(value = "name") val name: String?
) : Serializable
