/*
 * Pairs nullable restaurant and order ids as use-case request values; open, so subclasses can add
 * fields.
 */
package sd.lemon.food.restaurant.domain.order.model

import com.google.gson.annotations.SerializedName
import sd.lemon.food.restaurant.domain.commons.UseCase

open class OrderIdRequest(
    @SerializedName("restaurant_id")
    val restaurantId: String?,
    @SerializedName("order_id")
    val orderId: String?
) :
    UseCase.RequestValues
