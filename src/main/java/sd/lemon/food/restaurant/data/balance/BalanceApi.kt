/*
 * Implements BalanceRepository over the Retrofit BalanceRetrofitService, turning each HTTP call
 * into an Observable of domain values. Both methods use the same chain. The service returns an
 * Observable of Retrofit Response objects. onErrorResumeNext then hands stream errors to a new
 * ThrowableObservableFunc1. Finally flatMap passes each Response to a ResponseObservableFunc1
 * built with the injected errorConverter for ApiErrorResponse bodies.
 */
package sd.lemon.food.restaurant.data.balance

import rx.Observable

import okhttp3.ResponseBody

import retrofit2.Converter

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseObservableFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableObservableFunc1
import sd.lemon.food.restaurant.domain.balance.BalanceRepository
import sd.lemon.food.restaurant.domain.balance.BalanceTransaction
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase
import sd.lemon.food.restaurant.domain.balance.MyPoints

class BalanceApi(private val service: BalanceRetrofitService,
        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>) : BalanceRepository {

    override fun getBalanceTransactions(request: GetBalanceTransactionsListUseCase.Request): Observable<List<BalanceTransaction>> {
        // pageSize and pageNumber may be null, and Retrofit leaves a null @Query value out of the
        // URL.
        return service.getBalanceTransactions(request.restaurantId,request.pageSize,request.pageNumber)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<List<BalanceTransaction>>(errorConverter))
    }

    override fun getMyPoints(request: GetMyPointsUseCase.Request): Observable<MyPoints> {
        return service.getBalance(request.restaurantId)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<MyPoints>(errorConverter))
    }

    companion object {

        private val TAG = "BalanceApi"
    }
}
