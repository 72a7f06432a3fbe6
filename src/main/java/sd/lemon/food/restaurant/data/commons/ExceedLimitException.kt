/*
 * A no-argument exception whose fixed message asks the user to try later.
 */
package sd.lemon.food.restaurant.data.commons

class ExceedLimitException(): Exception("Exceed limit Exception please try later")
