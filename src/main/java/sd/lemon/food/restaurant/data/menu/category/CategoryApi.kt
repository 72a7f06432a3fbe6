/*
 * Implements CategoryRepository by calling CategoryRetrofitService and passing each result through
 * one shared chain. Every call first routes stream errors to a new ThrowableSingleFunc1 through
 * onErrorResumeNext. It then flatMaps the Retrofit Response through a ResponseSingleFunc1 built
 * with the injected errorConverter for ApiErrorResponse bodies. The add and fetch operations emit
 * their body as a Single. Delete, update and sort report only success or failure.
 */
package sd.lemon.food.restaurant.data.menu.category

import rx.Completable
import rx.Single

import okhttp3.ResponseBody

import retrofit2.Converter

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase
import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase
import sd.lemon.food.restaurant.domain.menu.category.model.Category

class CategoryApi(private val retrofitService: CategoryRetrofitService,
                  private val errorConverter: Converter<ResponseBody, ApiErrorResponse>) : CategoryRepository {

    override fun addCategory(request: AddCategoryUserCase.Request) : Single<Category> {
        return retrofitService.addCategory(request)
                .onErrorResumeNext(ThrowableSingleFunc1())
                .flatMap(ResponseSingleFunc1<Category>(errorConverter))
    }

    /**
     * The Void endpoints end the same chain with a further toCompletable() call, which gives the Completable return
     * type.
     */
    override fun deleteCategory(request: DeleteCategoryUseCase.Request): Completable {
        // The category id fills the URL path, and the whole request object is also sent as the
        // body.
        return retrofitService.deleteCategory(request.categoryId,request)
                .onErrorResumeNext(ThrowableSingleFunc1<Void>())
                .flatMap(ResponseSingleFunc1<Void>(errorConverter))
                .toCompletable()
    }

    override fun getCategories(request: FetchCategoriesUseCase.Request): Single<List<Category>> {
        // If restaurantId is null, the !! operator throws a NullPointerException before any
        // request is made.
        return retrofitService.getCategories(request.restaurantId!!)
                .onErrorResumeNext(ThrowableSingleFunc1<List<Category>>())
                .flatMap(ResponseSingleFunc1<List<Category>>(errorConverter))
    }

    override fun updateCategory(request: UpdateCategoryUseCase.Request): Completable {
        // As with delete, the id fills the path and the full request object becomes the PUT body.
        return retrofitService.updateCategory(request.categoryId,request)
                .onErrorResumeNext(ThrowableSingleFunc1<Void>())
                .flatMap(ResponseSingleFunc1<Void>(errorConverter))
                .toCompletable()
    }

    override fun sortCategories(request: SortCategoriesUseCase.Request): Completable {
        // Sorting sends only a body, because its target path is fixed and needs no id.
        return retrofitService.sort(request)
                .onErrorResumeNext(ThrowableSingleFunc1<Void>())
                .flatMap(ResponseSingleFunc1<Void>(errorConverter))
                .toCompletable()
    }

    companion object {
        private val TAG = "CategoryApi"
    }
}
