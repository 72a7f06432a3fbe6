/*
 * One line of an order, with order and item ids, the nested Item, a quantity, option values and
 * two price totals, as read by Gson.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * The two BigDecimal totals are var, so they can be set after parsing; the timestamps stay as
 * unparsed strings.
 */
class OrderItem(
    @SerializedName(value = "order_id") val orderId: String?,
    @SerializedName(value = "item_id") val itemId: String?,
    @SerializedName(value = "item") val item: Item?,
    @SerializedName(value = "qty") val qty: Int,
    @SerializedName(value = "item_values_price") var itemValuesPrice: BigDecimal?,
    @SerializedName(value = "restaurant_item_values_amount_due") var restaurantItemValuesAmountDue : BigDecimal?,
    @SerializedName(value = "option_values") val optionValues: List<OptionValue>?,
    @SerializedName(value = "created_at") val createdAt: String?,
    @SerializedName(value = "updated_at") val updatedAt: String?
) : Serializable
