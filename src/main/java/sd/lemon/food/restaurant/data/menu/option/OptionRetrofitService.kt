/*
 * Declares the Retrofit endpoints under restaurant_dashboard/options that OptionApi calls, and
 * each one returns a Single of the raw Response.
 */
package sd.lemon.food.restaurant.data.menu.option

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.model.Option

interface OptionRetrofitService {

    /**
     * filter is a non-null query value, so every call sends the filter parameter.
     */
    @GET("restaurant_dashboard/options")
    fun getOptions(
        @Query("restaurant_id") restaurantId: String,
        @Query("filter") filter: String
    ): Single<Response<List<Option>>>

    @POST("restaurant_dashboard/options")
    fun createOption(
        @Body request: AddOptionUseCase.Request
    ): Single<Response<Option>>

    /**
     * optionId fills option_id in the path, while the request object becomes the body.
     */
    @PUT("restaurant_dashboard/options/{option_id}")
    fun updateOption(
        @Path("option_id") optionId: String,
        @Body request: UpdateOptionUseCase.Request
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "restaurant_dashboard/options/{option_id}", hasBody = true)
    fun deleteOption(
        @Path("option_id") optionId: String,
        @Body request: DeleteOptionUseCase.Request
    ): Single<Response<Void>>

}
