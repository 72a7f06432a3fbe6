/*
 * Declares the callbacks through which a presenter hands the screen a fetched item list and the
 * result of each delete, show or hide on one item.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;

public interface CategoryItemsView extends BaseView {
    void showItemDeleted(Item item);
    void showItems(List<Item> items);
    void showItemVisible(Item item);
    void showItemHidden(Item item);
}
