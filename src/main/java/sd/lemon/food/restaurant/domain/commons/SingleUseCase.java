package sd.lemon.food.restaurant.domain.commons;

import rx.Single;

/**
 * Same contract as UseCase, but for repository calls returning Single.
 */
public interface SingleUseCase<Q extends UseCase.RequestValues, T> {

    Single<T> execute(Q requestValues);
}
