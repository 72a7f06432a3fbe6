package sd.lemon.food.restaurant.domain.commons;

import i.h_2;

/**
 * Same contract as UseCase, but for repository calls returning h_2.
 */
public interface SingleUseCase<Q extends UseCase.RequestValues, T> {

    h_2<T> execute(Q requestValues);
}
