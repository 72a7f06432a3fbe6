/*
 * Callbacks the presenter uses to report a finished add, passing the created value, or a finished
 * update.
 */
package sd.lemon.food.restaurant.menu.value.add;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;

public interface AddValueView extends BaseView {
    void onValueAdded(Value value);

    void onValueUpdated();
}
