/*
 * Injects the live-order screen's dependencies into a LiveOrderActivity and returns that same
 * instance.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;

@PerActivity
public interface LiveOrderComponent {
    LiveOrderActivity inject(LiveOrderActivity liveOrderActivity);
}
