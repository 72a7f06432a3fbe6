/*
 * Provider that builds a StoreHolder by asking its Store provider for a Store and passing it to
 * the module's createOrderManager.
 */
package sd.lemon.food.restaurant.orders.ordersnotification.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.store.Store;
import sd.lemon.food.restaurant.store.StoreHolder;

public final class OrderManagerFactory implements Provider<StoreHolder> {
  private final OrderNotificationModule module;

  private final Provider<Store> orderStoreProvider;

  public OrderManagerFactory(OrderNotificationModule module,
      Provider<Store> orderStoreProvider) {
    this.module = module;
    this.orderStoreProvider = orderStoreProvider;
  }

  @Override
  public StoreHolder get() {
    // Asks orderStoreProvider on every call. In the component, that provider is
    // DoubleCheck-wrapped, so it supplies the same Store each time.
    return provideOrderManager(module, orderStoreProvider.get());
  }

  public static OrderManagerFactory create(OrderNotificationModule module,
      Provider<Store> orderStoreProvider) {
    return new OrderManagerFactory(module, orderStoreProvider);
  }

  public static StoreHolder provideOrderManager(OrderNotificationModule instance,
      Store orderStore) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.createOrderManager(orderStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
