package sd.lemon.food.restaurant.domain.menu.option;

import rx.Completable;
import rx.Single;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Add returns the stored option, while update and delete return only Completable.
 */
public interface OptionRepository {

    Single<List<Option>> fetchOptions(FetchOptionsUseCase.Request requestValue);

    Single<Option> add(AddOptionUseCase.Request requestValue);

    Completable updateOption(UpdateOptionUseCase.Request requestValue);

    Completable deleteOption(DeleteOptionUseCase.Request requestValue);
}
