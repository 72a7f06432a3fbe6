package sd.lemon.food.restaurant.utils;

import android.view.View;

/**
 * Opens and closes a collapsible part of a row, as the option rows of the item form do with their values.
 */
public class ViewAnimationUtils {

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
