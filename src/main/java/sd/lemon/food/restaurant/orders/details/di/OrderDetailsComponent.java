/*
 * Declares the per-activity graph whose one method fills an OrderDetailsActivity's fields and
 * returns it.
 */
package sd.lemon.food.restaurant.orders.details.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity;

@PerActivity
public interface OrderDetailsComponent {

    OrderDetailsActivity inject(OrderDetailsActivity activity);
}
