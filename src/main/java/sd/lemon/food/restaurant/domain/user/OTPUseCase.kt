/*
 * Checks an OTP request before it reaches the users repository. If the request reports invalid
 * fields, execute returns an error observable carrying them and the repository is not called.
 * Otherwise the repository's OTP observable is returned unchanged.
 */
package sd.lemon.food.restaurant.domain.user

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException
import sd.lemon.food.restaurant.domain.user.model.OTPResponse

class OTPUseCase(private val mRepository: UsersRepository) : UseCase<OTPUseCase.Request, OTPResponse> {


    override fun execute(request: Request): Observable<OTPResponse> {
        val invalidFields = request.invalidFields()
        return if (!invalidFields.isEmpty()) {
            Observable.error(InvalidRequestException(invalidFields))
        } else {
            mRepository.otp(request)
        }
    }

    class Request(@SerializedName("mobile_number") val mobileNumber: String,
                  @SerializedName("device_id") val deviceId: String) : UseCase.RequestValues {

        fun invalidFields(): List<Int> {
            val invalidFields = ArrayList<Int>()
            // Only the mobile number is checked; a blank value yields the list [1], and deviceId
            // is never checked.
            if (TextUtils.isEmpty(mobileNumber)) {
                invalidFields.add(1)
            }
            return invalidFields
        }
    }
}
