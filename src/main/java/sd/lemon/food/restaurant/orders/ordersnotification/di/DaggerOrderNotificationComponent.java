/*
 * Wires the notification service's dependencies as a chain from a Realm to a Store to a
 * StoreHolder. The Builder requires both an OrderNotificationModule and an AppComponent before
 * build. initialize then creates one provider per link, and each provider reads from the one
 * before it. The Store and StoreHolder providers are wrapped in DoubleCheck, so one component
 * instance creates each of them at most once, on the first inject call, and then reuses them.
 * inject writes that StoreHolder into the service through OrderNotificationMembersInjector.
 */
package sd.lemon.food.restaurant.orders.ordersnotification.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.store.Store;
import sd.lemon.food.restaurant.store.StoreHolder;
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationMembersInjector;
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationService;

public final class DaggerOrderNotificationComponent implements OrderNotificationComponent {
  /**
   * Not cached, so each get asks the AppComponent for a Realm again.
   */
  private Provider<Realm> realmProvider;

  private Provider<Store> orderStoreProvider;

  private Provider<StoreHolder> orderManagerProvider;

  private DaggerOrderNotificationComponent(OrderNotificationModule orderNotificationModuleParam,
      AppComponent appComponentParam) {
    initialize(orderNotificationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final OrderNotificationModule orderNotificationModuleParam,
      final AppComponent appComponentParam) {
    // The providers are assigned in dependency order because each factory keeps the provider it is
    // given when it is created. Assigning them out of order would hand a null provider to the next
    // factory.
    this.realmProvider = new RealmProvider(appComponentParam);
    this.orderStoreProvider =
        DoubleCheck.provider(OrderStoreFactory.create(orderNotificationModuleParam, realmProvider));
    this.orderManagerProvider =
        DoubleCheck.provider(OrderManagerFactory.create(orderNotificationModuleParam, orderStoreProvider));
  }

  @Override
  public OrderNotificationService inject(OrderNotificationService orderNotificationService) {
    injectService(orderNotificationService);
    return orderNotificationService;
  }

  private OrderNotificationService injectService(OrderNotificationService instance) {
    // The first call builds the Store and StoreHolder. Later calls on the same component return
    // the cached StoreHolder.
    OrderNotificationMembersInjector.injectOrderManager(instance, orderManagerProvider.get());
    return instance;
  }

  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      // If realm() returns null, this throws NullPointerException with the given message instead
      // of passing null along.
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private OrderNotificationModule orderNotificationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(OrderNotificationModule module) {
      // Setters reject null at once, so a missing dependency fails here rather than during
      // injection.
      this.orderNotificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public OrderNotificationComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(orderNotificationModule, OrderNotificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderNotificationComponent(orderNotificationModule, appComponent);
    }
  }
}
