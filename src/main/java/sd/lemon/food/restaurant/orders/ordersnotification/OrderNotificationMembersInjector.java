/*
 * Static setter that the notification component uses to place a StoreHolder into a service's
 * package-private orderManager field.
 */
package sd.lemon.food.restaurant.orders.ordersnotification;

import sd.lemon.food.restaurant.store.StoreHolder;

public final class OrderNotificationMembersInjector {

    public static void injectOrderManager(OrderNotificationService instance, StoreHolder orderManager) {
        instance.orderManager = orderManager;
    }
}
