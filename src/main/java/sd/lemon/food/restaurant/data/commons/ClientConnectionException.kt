/*
 * A ConnectionException subtype, so callers can catch it alone or through its parent.
 */
package sd.lemon.food.restaurant.data.commons

class ClientConnectionException(message: String): ConnectionException(message)
