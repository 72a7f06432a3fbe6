/*
 * Injection entry point for the points activity; the implementation fills its fields and returns
 * it.
 */
package sd.lemon.food.restaurant.mypoints.component;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;

@PerActivity
public interface MyPointsComponent {
    MyPointsActivity inject (MyPointsActivity activity);
}
