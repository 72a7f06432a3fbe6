/*
 * Holds one movement on a restaurant's balance as Gson maps it from JSON, each field under its
 * wire key; every field but id may be null.
 */
package sd.lemon.food.restaurant.domain.balance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Amount is a BigDecimal, so money keeps exact decimal digits rather than binary floating-point
 * rounding.
 */
class BalanceTransaction(
    @SerializedName("id")               val id: Int,
    @SerializedName("restaurant_id")    val restaurant_id: String?,
    @SerializedName("amount")           val amount: BigDecimal?,
    @SerializedName("narration")        val narration: String?,
    @SerializedName("reference_Type")   val referenceType: String?,
    @SerializedName("reference_code")   val referenceCode: String?,
    @SerializedName("created_at")       val createdAt: String?,
    @SerializedName("updated_at")       val updatedAt: String?
)
