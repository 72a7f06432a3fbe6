package sd.lemon.food.restaurant.category

import i.h_2

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.restaurant.model.Category

class GetCategoriesUseCase(private val repository: CategoriesDataSource)
    : SingleUseCase<GetCategoriesUseCase.Request, List<Category>> {

    /**
     * Request carries no fields and is ignored; the repository's result is returned unchanged.
     */
    override fun execute(request: Request): h_2<List<Category>> {
        return repository.getCategories()
    }

    class Request : UseCase.RequestValues{

    }
}
