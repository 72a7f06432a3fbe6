/*
 * Callbacks the presenter uses to put fetched restaurant data, the category list, update success
 * and a fetch failure on screen, beyond those inherited from BaseView.
 */
package sd.lemon.food.restaurant.restaurants.add;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.restaurant.model.Category;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;

public interface AddRestaurantView extends BaseView {
  void showRestaurant(Restaurant restaurant);

  void showUpdateSuccess();

  void showCategories(List<Category> categories);

  void showFetchError();
}
