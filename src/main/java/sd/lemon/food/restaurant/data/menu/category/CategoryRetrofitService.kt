package sd.lemon.food.restaurant.data.menu.category

import i.h_2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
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

    /**
     * Only addCategory returns a Category body; update, delete and sort reply with Void.
     */
    @POST("restaurant_dashboard/menu_categories")
    fun addCategory(@Body request : AddCategoryUserCase.Request) : h_2<Response<Category>>

    @DELETE("restaurant_dashboard/menu_categories/{category_id}")
    fun deleteCategory(@Path("category_id")categoryId : Int,@Body categoryProperties:DeleteCategoryUseCase.Request): h_2<Response<Void>>

    /**
     * restaurant_id is a non-null String, so it is always in the query.
     */
    @GET("restaurant_dashboard/menu_categories")
    fun getCategories(@Query("restaurant_id") restaurantId: String): h_2<Response<List<Category>>>

    /**
     * The id is a separate argument so it fills the {category_id} segment.
     */
    @PUT("restaurant_dashboard/menu_categories/{category_id}")
    fun updateCategory(@Path("category_id")categoryId : Int,@Body categoryProperties:UpdateCategoryUseCase.Request): h_2<Response<Void>>

    /**
     * sort_categories is a fixed segment and takes no category_id.
     */
    @PUT("restaurant_dashboard/menu_categories/sort_categories")
    fun sort(@Body request: SortCategoriesUseCase.Request): h_2<Response<Void>>

}
