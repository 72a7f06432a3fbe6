package sd.lemon.food.restaurant.domain.menu.value;

import i.b;
import i.h_2;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.value.model.Value;

/**
 * Repository for menu values; deleteValue and updateValue hand back no Value, unlike fetch and
 * add.
 */
public interface ValueRepository {

    h_2<List<Value>> fetchValues(FetchValuesUseCase.Request request);

    h_2<Value> addValue(AddValueUseCase.Request request);

    b deleteValue(DeleteValueUseCase.Request request);

    b updateValue(UpdateValueUseCase.Request request);
}
