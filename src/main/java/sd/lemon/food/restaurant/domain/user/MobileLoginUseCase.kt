/*
 * Checks a mobile login request before it reaches the users repository. execute asks the request
 * for its invalid fields; if any are listed, it returns an error observable carrying them and the
 * repository is not called. Otherwise the repository's login observable is returned as is.
 */
package sd.lemon.food.restaurant.domain.user

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException
import sd.lemon.food.restaurant.domain.user.model.LoginResponse

class MobileLoginUseCase(private val mRepository: UsersRepository) : UseCase<MobileLoginUseCase.Request, LoginResponse> {

    override fun execute(request: Request): Observable<LoginResponse> {
        val invalidFields = request.invalidFields()
        return if (!invalidFields.isEmpty()) {
            Observable.error(InvalidRequestException(invalidFields))
        } else {
            mRepository.mobileLogin(request)
        }
    }

    class Request(@SerializedName("mobile_number") val mobileNumber: String,
                  @SerializedName("code") val code: String,
                  @SerializedName("device_id") val deviceId: String) : UseCase.RequestValues {

        fun invalidFields(): List<Int> {
            val invalidFields = ArrayList<Int>()
            // A blank mobile number or a blank code adds the same single entry 1, and deviceId is
            // not checked.
            if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(code)) {
                invalidFields.add(1)
            }
            return invalidFields
        }
    }
}
