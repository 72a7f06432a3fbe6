/*
 * A plain Exception subclass carrying only a message supplied by the caller.
 */
package sd.lemon.food.restaurant.data.commons

class UnexpectedException(message: String): Exception(message)
