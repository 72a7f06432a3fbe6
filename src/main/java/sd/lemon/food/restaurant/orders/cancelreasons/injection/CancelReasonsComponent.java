/*
 * Declares the single injection entry point, which fills a CancelReasonsFragment's dependencies
 * and returns that same fragment.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;

@PerActivity
public interface CancelReasonsComponent {
    CancelReasonsFragment inject(CancelReasonsFragment fragment);
}
