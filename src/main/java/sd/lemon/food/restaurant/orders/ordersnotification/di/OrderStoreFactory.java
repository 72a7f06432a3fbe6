/*
 * Provider that builds a Store by fetching a Realm from its provider and passing it to the
 * module's createOrderStore.
 */
package sd.lemon.food.restaurant.orders.ordersnotification.di;

import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

import sd.lemon.food.restaurant.store.Store;

public final class OrderStoreFactory implements Provider<Store> {
  private final OrderNotificationModule module;

  private final Provider<Realm> realmProvider;

  public OrderStoreFactory(OrderNotificationModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Store get() {
    // Every call fetches a Realm, and the component's RealmProvider queries AppComponent.realm()
    // each time. The component caches the result, so this normally runs once.
    return provideOrderStore(module, realmProvider.get());
  }

  public static OrderStoreFactory create(OrderNotificationModule module,
      Provider<Realm> realmProvider) {
    return new OrderStoreFactory(module, realmProvider);
  }

  public static Store provideOrderStore(OrderNotificationModule instance,
      Realm realm) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.createOrderStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
