/*
 * Declares the source contract that fetches all restaurant categories as one RxJava Single.
 */
package sd.lemon.food.restaurant.category

import rx.Single

import sd.lemon.food.restaurant.domain.restaurant.model.Category

interface CategoriesDataSource {

    fun getCategories(): Single<List<Category>>
}
