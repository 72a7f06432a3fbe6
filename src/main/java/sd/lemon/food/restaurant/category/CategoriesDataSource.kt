package sd.lemon.food.restaurant.category

import i.h_2

import sd.lemon.food.restaurant.domain.restaurant.model.Category

interface CategoriesDataSource {

    /**
     * Takes no parameters; GetCategoriesUseCase returns this result unchanged.
     */
    fun getCategories(): h_2<List<Category>>
}
