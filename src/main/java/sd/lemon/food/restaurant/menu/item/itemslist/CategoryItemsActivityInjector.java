/*
 * Sets the activity's presenter and Picasso fields directly, which lets the Dagger component
 * inject them without setters.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import com.squareup.picasso.Picasso;

public final class CategoryItemsActivityInjector {

    public static void injectPresenter(CategoryItemsActivity instance, ItemsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPicasso(CategoryItemsActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
