/*
 * Declares the one multipart POST to restaurant_dashboard/menu_update_requests, which takes the
 * restaurant_id part and a list of prebuilt file parts that Retrofit adds as given.
 */
package sd.lemon.food.restaurant.data.menu.updaterequest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Single

interface MenuUpdateRequestService {

    @Multipart
    @POST("restaurant_dashboard/menu_update_requests")
    fun sendUpdateRequest(
        @Part("restaurant_id") restaurantId: RequestBody,
        @Part file: List<MultipartBody.Part>
    ): Single<Response<Void>>

}
