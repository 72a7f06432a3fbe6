/*
 * Base contract for use cases: a typed RequestValues input mapped to an Observable result.
 */
package sd.lemon.food.restaurant.domain.commons;

import rx.Observable;

public interface UseCase<Q extends UseCase.RequestValues, T> {

    interface RequestValues {}

    Observable<T> execute(Q requestValues);
}
