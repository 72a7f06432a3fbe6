/*
 * Declares the Retrofit endpoints for values under restaurant_dashboard/values. Every method
 * returns Single<Response<...>>, so a non-2xx status arrives as a Response value rather than an
 * error, and ValuesApi unwraps it.
 */
package sd.lemon.food.restaurant.data.menu.values

import rx.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.model.Value

interface ValuesRetrofitService {

    /**
     * When filter is null, Retrofit omits the filter parameter, giving for example
     * restaurant_dashboard/values?restaurant_id=r1.
     */
    @GET("restaurant_dashboard/values")
    fun getValues(@Query("restaurant_id") restaurantId: String,
                  @Query("filter") filter: String?): Single<Response<List<Value>>>

    @POST("restaurant_dashboard/values")
    fun createValue(@Body request: AddValueUseCase.Request): Single<Response<Value>>

    @PUT("restaurant_dashboard/values/{value_id}")
    fun updateValue(@Path("value_id") valueId: String,
                    @Body request: UpdateValueUseCase.Request): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "restaurant_dashboard/values/{value_id}", hasBody = true)
    fun deleteValue(@Path("value_id") valueId: String,
                    @Body request: DeleteValueUseCase.Request): Single<Response<Void>>
}
