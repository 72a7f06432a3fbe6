/*
 * Declares the data source behind the four user use cases. Each method takes that use case's
 * request and returns an Observable, typed Void where no data comes back.
 */
package sd.lemon.food.restaurant.domain.user

import rx.Observable

import sd.lemon.food.restaurant.domain.user.model.LoginResponse
import sd.lemon.food.restaurant.domain.user.model.OTPResponse

interface UsersRepository {

    fun logout(request: LogoutUseCase.Request): Observable<Void>

    fun mobileLogin(request: MobileLoginUseCase.Request): Observable<LoginResponse>

    fun otp(request: OTPUseCase.Request): Observable<OTPResponse>

    fun updateDeviceToken(request: UpdateDeviceTokenUseCase.Request): Observable<Void>
}
