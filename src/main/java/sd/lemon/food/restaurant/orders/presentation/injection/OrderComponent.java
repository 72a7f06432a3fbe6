/*
 * Declares the activity-scoped component that injects an OrderActivity's dependencies and returns
 * the same activity.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;

@PerActivity
public interface OrderComponent {
  OrderActivity inject(OrderActivity activity);
}
