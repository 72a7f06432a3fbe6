/*
 * Implements UsersRepository over UsersRetrofitService. Each method passes its request to the
 * matching endpoint, then sends call failures to ThrowableObservableFunc1 and each Response to
 * ResponseObservableFunc1 with errorConverter. Only logout changes its input, turning the access
 * token into an Authorization header value.
 */
package sd.lemon.food.restaurant.data.user

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseObservableFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableObservableFunc1
import sd.lemon.food.restaurant.domain.user.LogoutUseCase
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase
import sd.lemon.food.restaurant.domain.user.OTPUseCase
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase
import sd.lemon.food.restaurant.domain.user.UsersRepository
import sd.lemon.food.restaurant.domain.user.model.LoginResponse
import sd.lemon.food.restaurant.domain.user.model.OTPResponse

class UsersApi(
        private val service: UsersRetrofitService,
        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : UsersRepository {

    companion object {
        private const val TAG = "UsersApi"
    }

    override fun mobileLogin(request: MobileLoginUseCase.Request): Observable<LoginResponse> =
            service.mobileLogin(request)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    override fun otp(request: OTPUseCase.Request): Observable<OTPResponse> =
            service.otp(request)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    /**
     * Forwards to updateDriverDeviceToken, which sends the request object unchanged as the body.
     */
    override fun updateDeviceToken(request: UpdateDeviceTokenUseCase.Request): Observable<Void> =
            service.updateDriverDeviceToken(request)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    override fun logout(request: LogoutUseCase.Request): Observable<Void> {
        // Builds the Authorization value by adding a prefix to the token, so an accessToken of abc
        // is sent as "Bearer abc".
        return service.logout("Bearer ${request.accessToken}")
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorConverter))
    }
}
