/*
 * Pairs a status id with its display name, and maps the id to CLOSED, OPEN or BUSY the same way
 * Restaurant does, giving null for unknown ids.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RestaurantStatus(
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("name") val name: String?,
) : Serializable {
    val status: Status?
        get() = Status.fromValue(statusId)

    enum class Status(val value: Int) {
        CLOSED(0),
        OPEN(1),
        BUSY(2);

        companion object {
            private val map = values().associateBy { it.value }
            fun fromValue(type: Int) = map[type]
        }
    }
}
