/*
 * User profile read from JSON and made Serializable. Every field may be null except roleId, which
 * can be compared with the two role constants.
 */
package sd.lemon.food.restaurant.domain.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

const val RESTAURANT_EMPLOYEE = 5
const val RESTAURANT_MANAGER = 6

data class User(@SerializedName("user_id") val userId: String?,
                @SerializedName("full_name") val fullName: String?,
                @SerializedName("mobile") val mobile: String?,
                @SerializedName("s3_id") val s3Id: String?,
                @SerializedName("role_id") var roleId: Int) : Serializable
