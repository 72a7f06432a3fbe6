package sd.lemon.food.restaurant.menu.value.list;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

/**
 * View callbacks driven by ValuesPresenter. removeValueAt receives the position passed in at
 * delete time.
 */
public interface ValuesView extends BaseView {
    void removeValueAt(int position);

    void showValues(List<Value> values);
}
