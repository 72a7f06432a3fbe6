/*
 * Injection interface whose inject fills an OrderService and returns that same instance.
 */
package sd.lemon.food.restaurant.orders.injection

import sd.lemon.food.restaurant.application.di.PerActivity
import sd.lemon.food.restaurant.orders.OrderService

@PerActivity
interface OrderComponent {
    fun inject(service: OrderService): OrderService
}
