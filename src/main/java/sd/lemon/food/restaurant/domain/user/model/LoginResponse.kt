/*
 * Holds the user and access token returned by a mobile login.
 */
package sd.lemon.food.restaurant.domain.user.model

import com.google.gson.annotations.SerializedName

class LoginResponse(@SerializedName("user") val user: User,
                    @SerializedName("access_token") val accessToken: String)
