/*
 * Declares the storage contract for menu values: fetch and add emit their results through RxJava
 * Singles, while delete and update only signal completion as Completables.
 */
package sd.lemon.food.restaurant.domain.menu.value;

import rx.Completable;
import rx.Single;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.value.model.Value;

public interface ValueRepository {

    Single<List<Value>> fetchValues(FetchValuesUseCase.Request request);

    Single<Value> addValue(AddValueUseCase.Request request);

    Completable deleteValue(DeleteValueUseCase.Request request);

    Completable updateValue(UpdateValueUseCase.Request request);
}
