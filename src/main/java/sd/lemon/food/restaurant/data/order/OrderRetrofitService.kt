/*
 * Declares the Retrofit endpoints for orders under restaurant_dashboard. Each method returns
 * Observable<Response<...>>, so HTTP error statuses reach OrderApi as Response values for it to
 * unwrap. The {order_id} segments are filled from the @Path arguments.
 */
package sd.lemon.food.restaurant.data.order

import rx.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase
import sd.lemon.food.restaurant.domain.order.model.CancelReason
import sd.lemon.food.restaurant.domain.order.model.Order

interface OrderRetrofitService {

    /**
     * status_id, page_size and page_number are nullable, and Retrofit omits any that are null.
     */
    @GET("restaurant_dashboard/orders")
    fun getOrders(@Query("restaurant_id") restaurantId: String, @Query("status_id") orderStatus: Int?,
                  @Query("page_size") pageSize: Int?, @Query("page_number") pageNumber: Int?): Observable<Response<List<Order>>>

    @GET("restaurant_dashboard/cancel_reasons")
    fun getCancelReasons(): Observable<Response<List<CancelReason>>>

    /**
     * This PUT carries no body, because the path alone names the order to mark as viewed.
     */
    @PUT("restaurant_dashboard/orders/{order_id}/viewed")
    fun viewOrder(@Path("order_id") orderId: String): Observable<Response<Void>>

    @GET("restaurant_dashboard/orders/{order_id}")
    fun getOrderById(@Path("order_id") orderId: String): Observable<Response<Order>>

    @PUT("restaurant_dashboard/orders/{order_id}/accept")
    fun acceptOrder(@Path("order_id") orderId: String, @Body request: AcceptOrderUseCase.Request): Observable<Response<Void>>

    @PUT("restaurant_dashboard/orders/{order_id}/reject")
    fun rejectOrder(@Path("order_id") orderId: String, @Body request: CancelOrderUseCase.Request): Observable<Response<Void>>

    /**
     * completeOrder targets the ready segment, so the method name and the URL differ.
     */
    @PUT("restaurant_dashboard/orders/{order_id}/ready")
    fun completeOrder(@Path("order_id") orderId: String): Observable<Response<Void>>

    @PUT("restaurant_dashboard/orders/{order_id}/cancel")
    fun cancelOrder(@Path("order_id") orderId: String, @Body request: CancelOrderUseCase.Request): Observable<Response<Void>>

    /**
     * This GET has the same shape as orders/{order_id}, and only the literal segment completed
     * separates the two URLs.
     */
    @GET("restaurant_dashboard/orders/completed")
    fun getCompletedOrders(@Query("restaurant_id") restaurantId: String,
                           @Query("page_size") pageSize: Int?, @Query("page_number") pageNumber: Int?): Observable<Response<List<Order>>>
}
