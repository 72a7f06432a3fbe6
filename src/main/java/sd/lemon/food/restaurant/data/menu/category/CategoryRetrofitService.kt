/*
 * Retrofit interface for the dashboard menu category endpoints. Every method returns a Single of
 * the raw Response, so CategoryApi can examine the status and error body.
 */
package sd.lemon.food.restaurant.data.menu.category

import rx.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase
import sd.lemon.food.restaurant.domain.menu.category.model.Category

interface CategoryRetrofitService {

    @POST("restaurant_dashboard/menu_categories")
    fun addCategory(@Body request : AddCategoryUserCase.Request) : Single<Response<Category>>

    @HTTP(method = "DELETE", path = "restaurant_dashboard/menu_categories/{category_id}", hasBody = true)
    fun deleteCategory(@Path("category_id")categoryId : Int,@Body categoryProperties:DeleteCategoryUseCase.Request): Single<Response<Void>>

    @GET("restaurant_dashboard/menu_categories")
    fun getCategories(@Query("restaurant_id") restaurantId: String): Single<Response<List<Category>>>

    @PUT("restaurant_dashboard/menu_categories/{category_id}")
    fun updateCategory(@Path("category_id")categoryId : Int,@Body categoryProperties:UpdateCategoryUseCase.Request): Single<Response<Void>>

    /**
     * This route has the same path depth as the update route, with the literal segment
     * sort_categories where update puts the category id.
     */
    @PUT("restaurant_dashboard/menu_categories/sort_categories")
    fun sort(@Body request: SortCategoriesUseCase.Request): Single<Response<Void>>

}
