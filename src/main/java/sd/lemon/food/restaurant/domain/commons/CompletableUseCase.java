package sd.lemon.food.restaurant.domain.commons;

import rx.Completable;

/**
 * Used where the repository returns Completable, as for updates and deletes.
 */
public interface CompletableUseCase<T extends UseCase.RequestValues> {

    Completable execute(T requestValue);
}
