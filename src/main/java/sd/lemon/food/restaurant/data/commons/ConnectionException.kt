/*
 * An open base exception, so client and timeout connection errors share one catchable type.
 */
package sd.lemon.food.restaurant.data.commons

open class ConnectionException(message: String): Exception(message)
