/*
 * Implements RestaurantRepository by calling RestaurantRetrofitService and turning each Retrofit
 * Response into the domain result. Every method uses the same RxJava chain. First comes the
 * service call. Then onErrorResumeNext hands failures of that call to a Throwable*Func1 helper.
 * Then flatMap passes each Response to a Response*Func1 built around errorConverter. Single
 * endpoints use the Single helpers and Observable endpoints the Observable helpers, matching the
 * service's return types. Calls share no state beyond the three constructor dependencies.
 */
package sd.lemon.food.restaurant.data.restaurant

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Completable
import rx.Observable
import rx.Single
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseObservableFunc1
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableObservableFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase
import sd.lemon.food.restaurant.domain.restaurant.UpdateStatusRequest
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

/**
 * Every Response*Func1 created here gets errorConverter; only updateRestaurant uses
 * restaurantMultipartFormDataFactory, to build its multipart part map.
 */
class RestaurantApi(
        private val mService: RestaurantRetrofitService,
        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>,
        private val restaurantMultipartFormDataFactory: RestaurantMultipartFormDataFactory


) : RestaurantRepository {
    /**
     * The part map is built from the whole request, while the path id comes from
     * request.restaurantId. The error handler sits before flatMap, so it sees only failures of the
     * service call, not errors raised while handling the Response. toCompletable drops the Void
     * value, leaving callers only completion or an error.
     */
    override fun updateRestaurant(request: UpdateRestaurantUseCase.Request): Completable =
            mService.updateRestaurant(request.restaurantId, restaurantMultipartFormDataFactory.createFrom(request))
                    .onErrorResumeNext(ThrowableSingleFunc1())
                    .flatMap(ResponseSingleFunc1(errorConverter))
                    .toCompletable()

    /**
     * request.params is asserted with !!, so a null value throws NullPointerException right when
     * this method is called, before any request is built.
     */
    override fun putRestaurantAvailability(request: RestaurantAvailabilityUseCase.Request): Completable =
            mService.restaurantAvailability(request.params!!)
                    .onErrorResumeNext(ThrowableSingleFunc1())
                    .flatMap(ResponseSingleFunc1(errorConverter))
                    .toCompletable()

    override fun getMyRestaurants(request: GetMyRestaurantsUseCase.Request): Observable<List<EmployeeRestaurant>> =
            mService.getMyRestaurants()
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    /**
     * This, setRestaurantClosed and setRestaurantBusy all require a non-null restaurantId and pass
     * on the Void result of their PUT.
     */
    override fun setRestaurantOpen(request: UpdateStatusRequest): Observable<Void> =
            mService.setRestaurantOpen(request.restaurantId!!)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    override fun setRestaurantClosed(request: UpdateStatusRequest): Observable<Void> =
            mService.setRestaurantClosed(request.restaurantId!!)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    override fun setRestaurantBusy(request: UpdateStatusRequest): Observable<Void> =
            mService.setRestaurantBusy(request.restaurantId!!)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))

    override fun getRestaurantById(request: GetRestaurantUseCase.Request): Single<Restaurant> =
            mService.getRestaurantById(request.restaurantId)
                    .onErrorResumeNext(ThrowableSingleFunc1())
                    .flatMap(ResponseSingleFunc1(errorConverter))

    override fun getRestaurantStatus(request: GetRestaurantStatus.Request): Observable<RestaurantStatus> =
            mService.getRestaurantStatus(request.restaurantId)
                    .onErrorResumeNext(ThrowableObservableFunc1())
                    .flatMap(ResponseObservableFunc1(errorConverter))
}
