/*
 * Reads host and path strings from app resources once, when constructed. baseUrl and
 * authServiceUrl append the shared resource path to their own host, and socketHost is exposed
 * unchanged.
 */
package sd.lemon.food.restaurant.application

import android.content.Context
import sd.lemon.food.restaurant.R

class ApiEndpoint(private val context: Context) {
    private var baseHost: String = context.resources.getString(R.string.BASE_URL)
    private val authServiceHost: String = context.resources.getString(R.string.AUTH_SERVICE_URL)
    private val baseResources: String = context.resources.getString(R.string.BASE_RESOURCES)
    val socketHost: String = context.resources.getString(R.string.SOCKET_HOST)

    // Concatenated on each access
    val baseUrl: String
        get() = baseHost + baseResources
    val authServiceUrl: String
        get() = authServiceHost + baseResources

}
