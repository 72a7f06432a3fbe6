package sd.lemon.food.restaurant.domain.menu.item;

import rx.Completable;
import rx.Single;

import java.util.List;

import sd.lemon.food.restaurant.domain.menu.item.model.Item;

/**
 * Fetch and add return Single with the items. Update, delete and visibility changes return only Completable.
 */
public interface ItemsRepository {

    Single<List<Item>> fetchItems(FetchItemsUseCase.Request requestValue);

    Single<Item> addItem(AddItemUseCase.Request requestValue);

    Completable updateItem(UpdateItemUseCase.Request requestValue);

    Completable deleteItem(DeleteItemUseCase.Request request);

    Completable setItemVisible(SetItemVisibleUseCase.Request requestValue);

    Completable setItemHidden(SetItemHiddenUseCase.Request requestValue);
}
