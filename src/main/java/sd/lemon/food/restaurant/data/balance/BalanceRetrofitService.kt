/*
 * Retrofit interface for the restaurant dashboard balance endpoints. Each call returns an
 * Observable of the full Response, so callers can inspect the status and the error body.
 */
package sd.lemon.food.restaurant.data.balance

import rx.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import sd.lemon.food.restaurant.domain.balance.BalanceTransaction
import sd.lemon.food.restaurant.domain.balance.MyPoints

interface BalanceRetrofitService {

    /**
     * The paging query parameters are nullable, and passing null leaves them out of the request.
     */
    @GET("restaurant_dashboard/balances/transactions")
    fun getBalanceTransactions(@Query("restaurant_id")restaurantId :String,
                                             @Query("page_size") pageSize :Int?,
                                             @Query("page_number") pageNumber :Int?): Observable<Response<List<BalanceTransaction>>>

    @GET("restaurant_dashboard/balances")
    fun getBalance(@Query("restaurant_id")restaurantId :String) : Observable<Response<MyPoints>>
}
