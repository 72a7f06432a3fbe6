/*
 * Passes a logout request holding an access token straight to the users repository and returns its
 * observable unchanged, with no local checks.
 */
package sd.lemon.food.restaurant.domain.user

import rx.Observable

import sd.lemon.food.restaurant.domain.commons.UseCase

class LogoutUseCase(private val mRepository: UsersRepository) : UseCase<LogoutUseCase.Request, Void> {
    override fun execute(request: Request): Observable<Void> {
        return mRepository.logout(request)
    }

    class Request(val accessToken: String) : UseCase.RequestValues
}
