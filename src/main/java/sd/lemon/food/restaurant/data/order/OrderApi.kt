/*
 * Implements the order repository as Observable chains over OrderRetrofitService. Each method
 * copies fields from its use-case request into the service call, sends failures of the raw call to
 * ThrowableObservableFunc1 through onErrorResumeNext, then flatMaps the Retrofit Response through
 * ResponseObservableFunc1, which gets the ApiErrorResponse converter. Actions with no payload
 * return Observable<Void>, so callers see only completion or an error.
 */
package sd.lemon.food.restaurant.data.order

import rx.Observable
import okhttp3.ResponseBody
import retrofit2.Converter
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseObservableFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableObservableFunc1
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase
import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase
import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase
import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase
import sd.lemon.food.restaurant.domain.order.OrderRepository
import sd.lemon.food.restaurant.domain.order.model.CancelReason
import sd.lemon.food.restaurant.domain.order.model.Order
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest

class OrderApi(private val retrofitService: OrderRetrofitService,
               private val errorConverter: Converter<ResponseBody, ApiErrorResponse>)
    : OrderRepository {

    companion object {
        private const val TAG = "OrderApi"
    }

    /**
     * Query parameters that are null are dropped by Retrofit. For example, restaurantId "r1",
     * statusId null, pageSize 20 and pageNumber 1 produce
     * orders?restaurant_id=r1&page_size=20&page_number=1, with no status filter.
     */
    override fun getOrders(request: GetOrdersUseCase.Request): Observable<List<Order>> {
        return retrofitService.getOrders(request.restaurantId, request.statusId,
                                                request.pageSize, request.pageNumber)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    override fun getCancelReasons(request: GetCancelReasonsUseCase.Request): Observable<List<CancelReason>> {
        return retrofitService.getCancelReasons()
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    /**
     * The !! on orderId throws synchronously when this method is called with a null id, before the
     * Observable is built.
     */
    override fun viewOrder(request: OrderIdRequest): Observable<Void> {
        return retrofitService.viewOrder(request.orderId!!)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    override fun getOrderById(request: GetOrderByIdUseCase.Request): Observable<Order> {
        return retrofitService.getOrderById(request.orderId)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    /**
     * The order id goes into the URL path, and the same request object is also sent as the PUT
     * body.
     */
    override fun acceptOrder(request: AcceptOrderUseCase.Request): Observable<Void> {
        return retrofitService.acceptOrder(request.orderId, request)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    /**
     * rejectOrder and cancelOrder take the same request type and build the same chain, so the only
     * thing that separates them is the endpoint: /reject here, /cancel below.
     */
    override fun rejectOrder(request: CancelOrderUseCase.Request): Observable<Void> {
        return retrofitService.rejectOrder(request.orderId, request)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    /**
     * Completing an order calls the /ready endpoint with no body, and a null orderId throws here
     * because of the !!.
     */
    override fun completeOrder(request: OrderIdRequest): Observable<Void> {
        return retrofitService.completeOrder(request.orderId!!)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    override fun cancelOrder(request: CancelOrderUseCase.Request): Observable<Void> {
        return retrofitService.cancelOrder(request.orderId, request)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }

    /**
     * This call has no status parameter, and a null page size or page number is left out of the
     * URL.
     */
    override fun getCompletedOrders(request: GetCompletedOrdersUseCase.Request): Observable<List<Order>> {
        return retrofitService.getCompletedOrders(request.restaurantId, request.pageSize, request.pageNumber)
                       .onErrorResumeNext(ThrowableObservableFunc1())
                       .flatMap(ResponseObservableFunc1(errorConverter))
               }
}
