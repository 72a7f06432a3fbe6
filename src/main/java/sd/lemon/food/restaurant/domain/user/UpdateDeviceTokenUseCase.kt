/*
 * Forwards a device token update straight to the users repository, with no checks, and returns its
 * observable.
 */
package sd.lemon.food.restaurant.domain.user

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class UpdateDeviceTokenUseCase(private val mRepository: UsersRepository) : UseCase<UpdateDeviceTokenUseCase.Request, Void> {

    override fun execute(request: Request): Observable<Void> {
        return mRepository.updateDeviceToken(request)
    }

    class Request @JvmOverloads constructor(@SerializedName("device_token") private val token: String,
                                            @SerializedName("token_type") private val tokenType: String = "ANDROID") : UseCase.RequestValues
}
