/*
 * Success callbacks the presenter uses after an add or an update.
 */
package sd.lemon.food.restaurant.menu.option.add;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

public interface AddOptionView extends BaseView {
  void onAddSuccess(Option option);

  void onUpdateSuccess();
}
