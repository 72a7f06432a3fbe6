package sd.lemon.food.restaurant.menu.item.additem;

import sd.lemon.food.restaurant.commons.BaseView;

/**
 * Told by AddItemPresenter when the item was added or updated.
 */
public interface AddItemView extends BaseView {
    void onItemSaved();
}
