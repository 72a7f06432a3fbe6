/*
 * Holds one restaurant record as Gson maps it from snake_case JSON keys. Each read of status turns
 * the numeric status_id into a Status constant. The lookup goes through a map built from the
 * enum's own values, so an id with no matching constant gives null rather than throwing.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Restaurant(
    @SerializedName("restaurant_id") val restaurantId: String?,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_ar") val nameAr: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("phone") val phone: String?,
    @SerializedName("descriptions_en") val descriptionsEn: String?,
    @SerializedName("descriptions_ar") val descriptionsAr: String?,
    @SerializedName("currency_id") val currencyId: Int,
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("branch_name_ar") val branchNameAr: String?,
    @SerializedName("branch_name_en") val branchNameEn: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("parent_restaurant_id") val parentRestaurantId: String?,
    @SerializedName("rating") val rating: Double,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("distance") val distance: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("currency") val currency: Currency?,
    @SerializedName("category") val category: Category?,
    @SerializedName("descriptions") val descriptions: String?,
    @SerializedName("branch_name") val branchName: String?,
) : Serializable {
    /**
     * Computed on each access, not stored: statusId 2 gives BUSY, and 5 gives null.
     */
    val status: Status?
        get() = Status.fromValue(statusId)

    enum class Status(val value: Int) {
        CLOSED(0),
        OPEN(1),
        BUSY(2);

        companion object {
            /**
             * Keys are each constant's value, so fromValue is a single map lookup.
             */
            private val map = values().associateBy { it.value }
            fun fromValue(type: Int) = map[type]
        }
    }
}
