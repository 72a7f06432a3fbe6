package sd.lemon.food.restaurant.domain.commons;

import i.b;

/**
 * Used where the repository returns b, as for updates and deletes.
 */
public interface CompletableUseCase<T extends UseCase.RequestValues> {

    b execute(T requestValue);
}
