/*
 * Callback for a click on an item, passing the clicked view, its data and position.
 */
package sd.lemon.food.restaurant.commons;

import android.view.View;

public interface ItemClickListener<T> {

    void onClick(View view, T data, int position);
}
