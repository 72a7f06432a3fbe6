package sd.lemon.food.restaurant.domain.menu.item;

import i.b;
import i.h_2;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.item.model.Item;

/**
 * Fetch and add return h_2 with the items. Update, delete and visibility changes return only b.
 */
public interface ItemsRepository {

    h_2<List<Item>> fetchItems(FetchItemsUseCase.Request requestValue);

    h_2<Item> addItem(AddItemUseCase.Request requestValue);

    b updateItem(UpdateItemUseCase.Request requestValue);

    b deleteItem(DeleteItemUseCase.Request request);

    b setItemVisible(SetItemVisibleUseCase.Request requestValue);

    b setItemHidden(SetItemHiddenUseCase.Request requestValue);
}
