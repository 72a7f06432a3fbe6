/*
 * A use case that answers every request by delegating straight to
 * CategoriesDataSource.getCategories. The Request carries no values, so it only exists to satisfy
 * the SingleUseCase type.
 */
package sd.lemon.food.restaurant.category

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.restaurant.model.Category

class GetCategoriesUseCase(private val repository: CategoriesDataSource)
    : SingleUseCase<GetCategoriesUseCase.Request, List<Category>> {

    override fun execute(request: Request): Single<List<Category>> {
        return repository.getCategories()
    }

    class Request : UseCase.RequestValues{

    }
}
