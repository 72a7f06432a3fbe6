/*
 * Holds one order as read from or written to JSON with Gson, each property bound to a snake_case
 * key by @SerializedName. Money amounts are nullable BigDecimal values. The numeric status code
 * lives in the mutable statusId and is turned into the nested Status enum on each read of status.
 * Java serialization of an Order also needs User and OrderItem to be serializable, and toString
 * renders the whole object as JSON.
 */
package sd.lemon.food.restaurant.domain.order.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem
import sd.lemon.food.restaurant.domain.user.model.User

data class Order(
    @SerializedName("status_id")
    var statusId: Int,

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("user")
    val user: User?,

    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("restaurant_id")
    val restaurantId: String?,

    @SerializedName("car_type_id")
    val carTypeId: Int,

    @SerializedName("drop_off_latitude")
    val dropoffLatitude: Double,

    @SerializedName("drop_off_longitude")
    val dropoffLongitude: Double,

    @SerializedName("pick_up_latitude")
    val pickupLatitude: Double,

    @SerializedName("pick_up_longitude")
    val pickupLongitude: Double,

    @SerializedName("order_price")
    var orderPrice: BigDecimal?,

    @SerializedName("restaurant_order_amount_due")
    var restaurantOrderAmountDue: BigDecimal?,

    @SerializedName("delivery_price")
    var deliveryPrice: BigDecimal?,

    @SerializedName("total_price")
    var totalPrice: BigDecimal?,

    @SerializedName("paid_cash")
    val paidCash: BigDecimal?,

    @SerializedName("paid_balance")
    val paidBalance: BigDecimal?,

    @SerializedName("paid_promo")
    val paidPromo: BigDecimal?,

    @SerializedName("promo_code")
    val promoCode: String?,

    @SerializedName("driver_id")
    val driverId: String?,

    @SerializedName("completed_by_restaurant")
    val completedByRestaurant: Boolean,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("orders_items")
    val orderItems: List<OrderItem>?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("delivery_option")
    val deliveryOption: Int,

    @SerializedName("estimated_ready_at")
    val estimatedReadyAt: String?,

    @SerializedName("user_note")
    val note: String?,

    @SerializedName("restaurant_delivery_offer_cost")
    val restaurantDeliveryOfferCost: BigDecimal?,

    @SerializedName("restaurant_delivery_promo_code_cost")
    val restaurantDeliveryPromoCodeCost: BigDecimal?,

    @SerializedName("restaurant_order_promo_code_cost")
    val restaurantOrderPromoCodeCost: BigDecimal?,

    @SerializedName("restaurant_order_offer_cost")
    val restaurantOrderOfferCost: BigDecimal?
) :
    Serializable {

    // Computed on every access rather than stored, so it follows later changes to statusId; a code
    // with no matching constant, such as 0 or 11, yields null.
    val status: Status?
        get() = Status.fromValue(statusId)

    // Each constant carries the integer code used by status_id; codes must stay unique, because
    // the lookup map keeps only the last constant for a code.
    enum class Status(val value: Int) {
        PENDING(1),
        ACCEPTED_BY_STORE(2),
        REJECTED_BY_STORE(3),
        CANCELED_BY_STORE(4),
        TIMED_OUT_BY_STORE(5),
        READY_BY_STORE(6),
        PICKED(7),
        COMPLETED(8),
        CANCELED_BY_CLIENT(9),
        CANCELED_BY_SUPERVISOR(10);


        companion object {

            /**
             * Filled once when the companion initializes, e.g. key 7 maps to PICKED.
             */
            private val map = mutableMapOf<Int, Status>()

            init {
                for (type in values()) {
                    map[type.value] = type
                }
            }

            /**
             * Returns null for an unknown code instead of throwing as valueOf would.
             */
            fun fromValue(type: Int): Status? {
                return map[type]
            }

        }
    }

    // Builds a new Gson on each call; null fields are left out of the text, since Gson skips nulls
    // by default.
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // Named codes for deliveryOption, which stays a plain Int that this class never checks against
    // them.
    companion object {
        const val DELIVERY_OPTION_NOW = 1
        const val DELIVERY_OPTION_LATER = 2
    }
}
