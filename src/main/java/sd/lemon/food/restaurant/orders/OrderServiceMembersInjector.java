/*
 * Sets the socketManager field of an OrderService in one of two ways: injectMembers fetches the
 * value from its Provider, and the static method takes a SocketManager the caller already holds.
 * The field is written directly, so it must be visible within this package.
 */
package sd.lemon.food.restaurant.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.di.socket.SocketManager;

public final class OrderServiceMembersInjector implements MembersInjector<OrderService> {
  private final Provider<SocketManager> socketManagerProvider;

  public OrderServiceMembersInjector(Provider<SocketManager> socketManagerProvider) {
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public void injectMembers(OrderService instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // the provider's scope.
    injectSocketManager(instance, socketManagerProvider.get());
  }

  /**
   * This is static so a generated component can inject an already obtained SocketManager, as
   * DaggerOrderComponent does.
   */
  public static void injectSocketManager(OrderService instance, SocketManager socketManager) {
    instance.socketManager = socketManager;
  }
}
