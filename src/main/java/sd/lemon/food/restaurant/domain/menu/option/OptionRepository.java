package sd.lemon.food.restaurant.domain.menu.option;

import i.b;
import i.h_2;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Add returns the stored option, while update and delete return only b.
 */
public interface OptionRepository {

    h_2<List<Option>> fetchOptions(FetchOptionsUseCase.Request requestValue);

    h_2<Option> add(AddOptionUseCase.Request requestValue);

    b updateOption(UpdateOptionUseCase.Request requestValue);

    b deleteOption(DeleteOptionUseCase.Request requestValue);
}
