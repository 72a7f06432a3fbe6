/*
 * Injects an OrderService with the SocketManager taken from the app component. The Builder needs
 * only that AppComponent to build the component. inject obtains the manager, rejects null, and
 * writes it through OrderServiceMembersInjector's static method.
 */
package sd.lemon.food.restaurant.orders.injection;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.application.di.socket.SocketManager;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.OrderServiceMembersInjector;

public final class DaggerOrderComponent implements OrderComponent {
  private final AppComponent appComponent;

  private DaggerOrderComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  private OrderService injectOrderService(OrderService orderService) {
    // The app component is asked again on every inject, and it decides whether the same instance
    // comes back.
    SocketManager socketManager = appComponent.socketManager();
    // A null from the app component throws here instead of leaving the field null.
    Preconditions.checkNotNull(socketManager, "Cannot return null from a non-@Nullable component method");
    OrderServiceMembersInjector.injectSocketManager(orderService, socketManager);
    return orderService;
  }

  @Override
  public OrderService inject(OrderService orderService) {
    injectOrderService(orderService);
    return orderService;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    public Builder orderModule(OrderModule orderModule) {
      Preconditions.checkNotNull(orderModule);
      return this;
    }

    public OrderComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderComponent(appComponent);
    }
  }
}
