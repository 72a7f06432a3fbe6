/*
 * Declares one Retrofit GET for the category list, returning the raw Response in a Single.
 */
package sd.lemon.food.restaurant.data.restaurantcategory

import retrofit2.Response
import retrofit2.http.GET
import rx.Single
import sd.lemon.food.restaurant.domain.restaurant.model.Category

interface RestaurantCategoryService {
    @GET("restaurant_dashboard/categories")
    fun getCategories(): Single<Response<List<Category>>>
}
