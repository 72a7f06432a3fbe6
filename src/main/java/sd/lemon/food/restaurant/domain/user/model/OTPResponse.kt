/*
 * Carries the single success flag returned by an OTP request.
 */
package sd.lemon.food.restaurant.domain.user.model

import com.google.gson.annotations.SerializedName

class OTPResponse(@SerializedName("success") val success: Boolean)
