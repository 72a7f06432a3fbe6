/*
 * Declares the Retrofit endpoints for restaurant dashboard data. Each returns the raw Retrofit
 * Response inside an RxJava Observable or Single, so status codes and error bodies reach
 * RestaurantApi to be unwrapped there. The three status-change endpoints share one path and differ
 * only in the last segment.
 */
package sd.lemon.food.restaurant.data.restaurant

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import rx.Observable
import rx.Single
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

interface RestaurantRetrofitService {

    @GET("restaurant_dashboard/my_restaurants")
    fun getMyRestaurants(): Observable<Response<List<EmployeeRestaurant>>>

    /**
     * The id fills {restaurant_id}; Response<Void> means any response body is not parsed.
     */
    @PUT("restaurant_dashboard/restaurant_statuses/{restaurant_id}/open")
    fun setRestaurantOpen(@Path("restaurant_id") id: String): Observable<Response<Void>>

    @PUT("restaurant_dashboard/restaurant_statuses/{restaurant_id}/close")
    fun setRestaurantClosed(@Path("restaurant_id") id: String): Observable<Response<Void>>

    @PUT("restaurant_dashboard/restaurant_statuses/{restaurant_id}/busy")
    fun setRestaurantBusy(@Path("restaurant_id") id: String): Observable<Response<Void>>

    @GET("restaurant_dashboard/restaurants/{restaurant_id}")
    fun getRestaurantById(@Path("restaurant_id") id: String): Single<Response<Restaurant>>

    @GET("restaurant_dashboard/restaurant_statuses/{restaurant_id}")
    fun getRestaurantStatus(@Path("restaurant_id") id: String): Observable<Response<RestaurantStatus>>

    /**
     * Uses the same path as getMyRestaurants and differs only in using PUT instead of GET.
     * Retrofit's converter serializes the params object as the request body.
     */
    @PUT("restaurant_dashboard/my_restaurants")
    fun restaurantAvailability(@Body body: RestaurantAvailabilityUseCase.Params): Single<Response<Void>>

    @Multipart
    @PUT("restaurant_dashboard/restaurants/{restaurant_id}")
    fun updateRestaurant(@Path("restaurant_id") id: String, @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>):
            Single<Response<Void>>

}
