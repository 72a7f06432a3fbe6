package sd.lemon.food.restaurant.domain.commons;

import i.d_2;

public interface UseCase<Q extends UseCase.RequestValues, T> {

    /**
     * Marker type; a request class must implement it to be used as Q.
     */
    interface RequestValues {}

    d_2<T> execute(Q requestValues);
}
