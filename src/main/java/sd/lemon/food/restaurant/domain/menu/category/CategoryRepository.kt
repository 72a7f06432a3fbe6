/*
 * Declares the category operations that the use cases delegate to. Fetch and add return Singles
 * carrying data, while update, delete and sort return Completables that signal only success or
 * failure.
 */
package sd.lemon.food.restaurant.domain.menu.category

import rx.Completable
import rx.Single

import sd.lemon.food.restaurant.domain.menu.category.model.Category

interface CategoryRepository {

    fun getCategories(request: FetchCategoriesUseCase.Request) : Single<List<Category>>;

    fun addCategory(request: AddCategoryUserCase.Request) : Single<Category>;

    fun updateCategory(request: UpdateCategoryUseCase.Request) : Completable;

    fun deleteCategory(request: DeleteCategoryUseCase.Request) : Completable;

    fun sortCategories(request: SortCategoriesUseCase.Request) : Completable;

}
