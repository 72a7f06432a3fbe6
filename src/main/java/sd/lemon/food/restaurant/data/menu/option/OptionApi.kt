/*
 * Implements OptionRepository on top of OptionRetrofitService to list, create, update and delete
 * menu options. Every call gets the same handling: failures before a response go through
 * ThrowableSingleFunc1, and each Response is passed to a ResponseSingleFunc1 built on
 * errorConverter. Update and delete drop the mapped value with toCompletable.
 */
package sd.lemon.food.restaurant.data.menu.option

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Completable
import rx.Single
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase
import sd.lemon.food.restaurant.domain.menu.option.model.Option

class OptionApi(
    private val retrofitService: OptionRetrofitService,
    private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : OptionRepository {

    /**
     * restaurantId and filter are both forced with !!, so if either is null, fetchOptions throws
     * NullPointerException when called, before any Single exists.
     */
    override fun fetchOptions(request: FetchOptionsUseCase.Request): Single<List<Option>> {
        return retrofitService.getOptions(
            request.restaurantId!!, request.filter!!
        )
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
    }

    /**
     * The request is sent unchanged as the body, so, unlike the other methods here, this one has
     * no !! check.
     */
    override fun add(request: AddOptionUseCase.Request): Single<Option> {
        return retrofitService.createOption(request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
    }

    /**
     * optionId is forced with !! to fill the path, and the full request, id included, is sent
     * again as the body.
     */
    override fun updateOption(request: UpdateOptionUseCase.Request): Completable {
        return retrofitService.updateOption(request.optionId!!, request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

    /**
     * This has the same shape as updateOption but calls the DELETE endpoint that carries a body.
     */
    override fun deleteOption(request: DeleteOptionUseCase.Request): Completable {
        return retrofitService.deleteOption(request.optionId!!, request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

}
