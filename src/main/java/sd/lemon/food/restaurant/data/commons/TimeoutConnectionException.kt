/*
 * A second ConnectionException subtype, so catching the parent also covers this case.
 */
package sd.lemon.food.restaurant.data.commons

class TimeoutConnectionException(message: String): ConnectionException(message)
