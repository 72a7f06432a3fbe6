/*
 * Implements the value repository on top of ValuesRetrofitService, with each method forwarding its
 * use-case request and normalising the reply in two fixed steps. First, failures of the raw call
 * are handed to ThrowableSingleFunc1 through onErrorResumeNext. Then the Retrofit Response is
 * flatMapped through ResponseSingleFunc1, which is given the injected converter for
 * ApiErrorResponse bodies.
 */
package sd.lemon.food.restaurant.data.menu.values

import rx.Completable
import rx.Single
import okhttp3.ResponseBody
import retrofit2.Converter
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository
import sd.lemon.food.restaurant.domain.menu.value.model.Value

class ValuesApi(private val valuesRetrofitService: ValuesRetrofitService,
                private val errorConverter: Converter<ResponseBody, ApiErrorResponse>)
    : ValueRepository {

    /**
     * The order of the two steps matters: onErrorResumeNext sits before flatMap, so an error
     * raised inside ResponseSingleFunc1 is not passed back through ThrowableSingleFunc1.
     */
    override fun addValue(request: AddValueUseCase.Request): Single<Value> {
        return valuesRetrofitService.createValue(request)
                       .onErrorResumeNext(ThrowableSingleFunc1())
                       .flatMap(ResponseSingleFunc1(errorConverter))
               }

    /**
     * The service returns Response<Void>, so there is no value to pass on, and the chain ends in
     * toCompletable() to match the declared Completable return type. The same holds for updateValue.
     */
    override fun deleteValue(request: DeleteValueUseCase.Request): Completable {
        // The !! runs when deleteValue is called, before any Single exists, so a null valueId
        // throws a NullPointerException straight to the caller rather than arriving as an onError
        // signal.
        return valuesRetrofitService.deleteValue(request.valueId!!, request)
                       .onErrorResumeNext(ThrowableSingleFunc1())
                       .flatMap(ResponseSingleFunc1(errorConverter))
                       .toCompletable()
               }

    override fun fetchValues(request: FetchValuesUseCase.Request): Single<List<Value>> {
        // A null filter is left out of the query string by Retrofit, while a null restaurantId
        // throws at call time because of the !!.
        return valuesRetrofitService.getValues(request.restaurantId!!, request.filter)
                       .onErrorResumeNext(ThrowableSingleFunc1())
                       .flatMap(ResponseSingleFunc1(errorConverter))
               }

    override fun updateValue(request: UpdateValueUseCase.Request): Completable {
        // valueId fills the URL path, and the whole request is still serialised as the PUT body.
        return valuesRetrofitService.updateValue(request.valueId!!, request)
                       .onErrorResumeNext(ThrowableSingleFunc1())
                       .flatMap(ResponseSingleFunc1(errorConverter))
                       .toCompletable()
               }
}
