/*
 * Declares the Retrofit endpoints under restaurant_dashboard/items that ItemApi calls. Each call
 * returns a Single of the raw Response, so the caller checks the status and error body itself.
 * Write calls with no payload use Response<Void>.
 */
package sd.lemon.food.restaurant.data.menu.item

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase
import sd.lemon.food.restaurant.domain.menu.item.model.Item

interface ItemRetrofitService {

    /**
     * Retrofit drops a query parameter whose value is null, so a null categoryId leaves
     * category_id out of the URL.
     */
    @GET("restaurant_dashboard/items")
    fun fetchItems(
        @Query("restaurant_id") restaurantId: String,
        @Query("category_id") categoryId: Int?
    ): Single<Response<List<Item>>>

    @Multipart
    @POST("restaurant_dashboard/items")
    fun addItem(
        @PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<Response<Item>>

    @Multipart
    @PUT("restaurant_dashboard/items/{item_id}")
    fun updateItem(
        @Path("item_id") itemId: String,
        @PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<Response<Void>>

    /**
     * Hiding and showing use separate paths, but each one sends its use-case request object as the
     * body.
     */
    @PUT("restaurant_dashboard/items/{item_id}/visibility/hidden")
    fun hideItem(
        @Path("item_id") itemId: String,
        @Body request: SetItemHiddenUseCase.Request
    ): Single<Response<Void>>

    @PUT("restaurant_dashboard/items/{item_id}/visibility/visible")
    fun showItem(
        @Path("item_id") itemId: String,
        @Body request: SetItemVisibleUseCase.Request
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "restaurant_dashboard/items/{item_id}", hasBody = true)
    fun deleteItem(
        @Path("item_id") itemId: String,
        @Body request: DeleteItemUseCase.Request
    ): Single<Response<Void>>

}
