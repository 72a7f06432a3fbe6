/*
 * Declares the activity-scoped injector that fills an OrderListFragment's fields and hands the
 * same fragment back.
 */
package sd.lemon.food.restaurant.orders.list.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.orders.list.OrderListFragment;

@PerActivity
public interface OrderListComponent {
  OrderListFragment injectMembers(OrderListFragment orderListFragment);
}
