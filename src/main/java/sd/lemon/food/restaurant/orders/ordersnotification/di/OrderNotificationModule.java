/*
 * Factory methods that the generated factories call: one wraps a Realm in a RealmStore, and one
 * wraps a Store in a StoreHolder.
 */
package sd.lemon.food.restaurant.orders.ordersnotification.di;

import io.realm.Realm;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationService;
import sd.lemon.food.restaurant.realm.RealmStore;
import sd.lemon.food.restaurant.store.Store;
import sd.lemon.food.restaurant.store.StoreHolder;

public class OrderNotificationModule {

    /**
     * The service argument is accepted but not stored.
     */
    public OrderNotificationModule(OrderNotificationService orderNotificationService) {
    }

    @PerActivity
    public Store createOrderStore(Realm realm) {
        // Each call creates a new RealmStore. Reuse comes only from the component's DoubleCheck
        // wrapper.
        return new RealmStore(realm);
    }

    @PerActivity
    public StoreHolder createOrderManager(Store orderStore) {
        return new StoreHolder(orderStore);
    }
}
