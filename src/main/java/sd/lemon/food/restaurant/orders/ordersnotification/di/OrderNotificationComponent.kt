/*
 * Declares an injection entry point, scoped by PerActivity, that takes an OrderNotificationService
 * and returns it.
 */
package sd.lemon.food.restaurant.orders.ordersnotification.di

import sd.lemon.food.restaurant.application.di.PerActivity
import sd.lemon.food.restaurant.orders.ordersnotification.OrderNotificationService

@PerActivity
interface OrderNotificationComponent{
    fun inject(service:OrderNotificationService): OrderNotificationService
}
