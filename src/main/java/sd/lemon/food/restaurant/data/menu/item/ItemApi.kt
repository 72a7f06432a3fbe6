/*
 * Implements ItemsRepository on top of ItemRetrofitService to list, add, update, hide, show and
 * delete menu items. Each method runs one chain: the Retrofit call, then onErrorResumeNext with
 * ThrowableSingleFunc1 for failures before any response arrives, then flatMap with a
 * ResponseSingleFunc1 built on errorConverter to map the Response. Methods that return nothing end
 * in toCompletable.
 */
package sd.lemon.food.restaurant.data.menu.item

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Completable
import rx.Single
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase
import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase
import sd.lemon.food.restaurant.domain.menu.item.model.Item

class ItemApi(
    private val itemRetrofitService: ItemRetrofitService,
    private val errorConverter: Converter<ResponseBody, ApiErrorResponse>,
    private val multipartFormDataFactory: ItemMultipartFormDataFactory
) : ItemsRepository {

    /**
     * A null restaurantId throws NullPointerException at the !! while the call is being built,
     * outside the Single. A null categoryId makes Retrofit leave category_id out of the query.
     */
    override fun fetchItems(request: FetchItemsUseCase.Request): Single<List<Item>> {
        return itemRetrofitService.fetchItems(
            request.restaurantId!!,
            request.categoryId
        )
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
    }

    override fun addItem(request: AddItemUseCase.Request): Single<Item> {
        return itemRetrofitService.addItem(
            multipartFormDataFactory.createFrom(request)
        )
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
    }

    /**
     * The id goes in the path and the remaining fields go as parts. toCompletable drops the mapped
     * value, so callers see only completion or an error.
     */
    override fun updateItem(request: UpdateItemUseCase.Request): Completable {
        return itemRetrofitService.updateItem(
            request.itemId!!,
            multipartFormDataFactory.createFrom(request)
        )
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

    /**
     * The whole request, itemId included, is also sent as the body of the hidden endpoint.
     */
    override fun setItemHidden(request: SetItemHiddenUseCase.Request): Completable {
        return itemRetrofitService.hideItem(request.itemId!!, request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

    override fun setItemVisible(request: SetItemVisibleUseCase.Request): Completable {
        return itemRetrofitService.showItem(request.itemId!!, request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

    /**
     * This calls the DELETE endpoint that carries a body, so the request travels alongside the id
     * in the path.
     */
    override fun deleteItem(request: DeleteItemUseCase.Request): Completable {
        return itemRetrofitService.deleteItem(request.itemId!!, request)
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

}
