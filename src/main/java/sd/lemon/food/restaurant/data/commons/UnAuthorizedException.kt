/*
 * A no-argument exception with a fixed message asking the user to log in again.
 */
package sd.lemon.food.restaurant.data.commons

class UnAuthorizedException(): Exception("Unauthorized Exception please login again")
