/*
 * An exception that carries the parsed ApiErrorResponse from a failed API call.
 */
package sd.lemon.food.restaurant.data.commons

class ApiException(val apiErrorResponse: ApiErrorResponse): Exception("ApiException")
