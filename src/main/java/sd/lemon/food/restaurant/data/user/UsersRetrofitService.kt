/*
 * Declares the Retrofit auth and device-token endpoints, each returning the raw Response in an
 * Observable for UsersApi to unwrap. Three of them carry a static No-Authentication header;
 * updateDriverDeviceToken does not.
 */
package sd.lemon.food.restaurant.data.user

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase
import sd.lemon.food.restaurant.domain.user.OTPUseCase
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase
import sd.lemon.food.restaurant.domain.user.model.LoginResponse
import sd.lemon.food.restaurant.domain.user.model.OTPResponse

interface UsersRetrofitService {
    /**
     * Besides the static No-Authentication header, logout takes its Authorization value from the
     * caller as a parameter.
     */
    @DELETE("auth/logout")
    @Headers("No-Authentication: true")
    fun logout(@Header("Authorization") value: String): Observable<Response<Void>>

    @Headers("No-Authentication: true")
    @POST("auth/mobile_login")
    fun mobileLogin(@Body request: MobileLoginUseCase.Request): Observable<Response<LoginResponse>>

    @Headers("No-Authentication: true")
    @POST("auth/otp")
    fun otp(@Body request: OTPUseCase.Request): Observable<Response<OTPResponse>>

    @POST("device_tokens")
    fun updateDriverDeviceToken(@Body request: UpdateDeviceTokenUseCase.Request): Observable<Response<Void>>
}
