/*
 * Supplies categories to CategoriesDataSource callers through RestaurantCategoryService, sending
 * call failures to ThrowableSingleFunc1 and each Response to ResponseSingleFunc1 with
 * errorConverter.
 */
package sd.lemon.food.restaurant.data.restaurantcategory

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Single
import sd.lemon.food.restaurant.category.CategoriesDataSource
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.restaurant.model.Category

class RestaurantCategoryApi(
        private val restaurantCategoryService: RestaurantCategoryService,
        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>

) : CategoriesDataSource {

    override fun getCategories(): Single<List<Category>> {
        // The error handler comes before flatMap, so it only sees failures of the network call,
        // not errors produced from the Response.
        return restaurantCategoryService.getCategories()
                .onErrorResumeNext(ThrowableSingleFunc1())
                .flatMap(ResponseSingleFunc1(errorConverter))
    }
}
