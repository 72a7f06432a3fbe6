/*
 * Builds an OrderMessageDto from one order JSON object by reading eight fields by key.
 */
package sd.lemon.food.restaurant.pushnotification

import kotlin.jvm.JvmStatic
import org.json.JSONObject
import sd.lemon.food.restaurant.pushnotification.message.OrderMessageDto

class OrderMessageParser {

    companion object {

        @JvmStatic
        fun parse(json: JSONObject): OrderMessageDto {

            // Each get call throws JSONException if its key is missing or its value cannot be
            // converted, so one bad field fails the whole parse.
            val dispatchType:String = json.getString("dispatch_type")
            val orderId:String = json.getString("order_id")
            val statusId = json.getInt("status_id")
            val userId:String = json.getString("user_id")
            val createdAt:String = json.getString("created_at")
            val orderPrice:Double  = json.getDouble("order_price")
            val orderItems:String = json.getString("orders_items")
            val timerMs = json.getLong("timer_ms")
            return OrderMessageDto(dispatchType,orderId,statusId,userId,createdAt,orderPrice,orderItems,timerMs)
        }
    }

}
