/*
 * Holds the fields of one parsed order message and is Serializable.
 */
package sd.lemon.food.restaurant.pushnotification.message

import java.io.Serializable

data class OrderMessageDto(val dispatchType:String, val orderId:String, val statusId:Int?, val userId:String, val createdAt:String, val orderPrice:Double, val ordersItems:String, val timerMs:Long):Serializable
