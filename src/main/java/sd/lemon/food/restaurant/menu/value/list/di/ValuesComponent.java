/*
 * Declares the single inject entry point that DaggerValuesComponent implements for ValuesActivity.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;

@PerActivity
public interface ValuesComponent {
    void inject(ValuesActivity activity);
}
