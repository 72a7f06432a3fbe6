/*
 * Module OrderService passes to its component builder; it stores nothing.
 */
package sd.lemon.food.restaurant.orders.injection

import sd.lemon.food.restaurant.orders.OrderService

class OrderModule(service: OrderService)
