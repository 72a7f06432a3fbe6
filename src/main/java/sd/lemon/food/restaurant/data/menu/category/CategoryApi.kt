package sd.lemon.food.restaurant.data.menu.category

import i.b
import i.h_2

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

/**
 * Every call applies ThrowableSingleFunc1 before ResponseSingleFunc1, whose errorConverter reads
 * an ApiErrorResponse from a ResponseBody.
 */
class CategoryApi(private val retrofitService: CategoryRetrofitService,
                  private val errorConverter: Converter<ResponseBody, ApiErrorResponse>) : CategoryRepository {

    override fun addCategory(request: AddCategoryUserCase.Request) : h_2<Category> {
        return retrofitService.addCategory(request)
                .i(ThrowableSingleFunc1())
                .c(ResponseSingleFunc1<Category>(errorConverter))
    }

    /**
     * The Void endpoints end the same chain with a further n() call, which gives the b return
     * type.
     */
    override fun deleteCategory(request: DeleteCategoryUseCase.Request): b {
        // categoryId fills the path, and the whole request is also sent as the body.
        return retrofitService.deleteCategory(request.categoryId,request)
                .i(ThrowableSingleFunc1<Void>())
                .c(ResponseSingleFunc1<Void>(errorConverter))
                .n()
    }

    override fun getCategories(request: FetchCategoriesUseCase.Request): h_2<List<Category>> {
        return retrofitService.getCategories(request.restaurantId)
                .i(ThrowableSingleFunc1<List<Category>>())
                .c(ResponseSingleFunc1<List<Category>>(errorConverter))
    }

    override fun updateCategory(request: UpdateCategoryUseCase.Request): b {
        return retrofitService.updateCategory(request.categoryId,request)
                .i(ThrowableSingleFunc1<Void>())
                .c(ResponseSingleFunc1<Void>(errorConverter))
                .n()
    }

    override fun sortCategories(request: SortCategoriesUseCase.Request): b {
        // Unlike update and delete, sort passes no id; the request is the only argument.
        return retrofitService.sort(request)
                .i(ThrowableSingleFunc1<Void>())
                .c(ResponseSingleFunc1<Void>(errorConverter))
                .n()
    }

    companion object {
        private val TAG = "CategoryApi"
    }
}
