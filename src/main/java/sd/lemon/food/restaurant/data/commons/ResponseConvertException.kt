/*
 * A plain Exception subclass that takes its message text from the caller.
 */
package sd.lemon.food.restaurant.data.commons

class ResponseConvertException(message: String): Exception(message)
