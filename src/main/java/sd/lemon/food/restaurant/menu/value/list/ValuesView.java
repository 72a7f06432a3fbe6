package sd.lemon.food.restaurant.menu.value.list;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

/**
 * View callbacks driven by ValuesPresenter. removeValue receives the value passed in at delete
 * time.
 */
public interface ValuesView extends BaseView {
    void removeValue(Value value);

    void showValues(List<Value> values);
}
