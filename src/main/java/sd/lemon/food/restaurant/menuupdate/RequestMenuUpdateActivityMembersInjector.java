/*
 * Assigns RequestMenuUpdateActivity's lateinit presenter and picasso, one static method each;
 * DaggerMenuUpdateComponent.inject calls both before the activity sets its content view.
 */
package sd.lemon.food.restaurant.menuupdate;

import com.squareup.picasso.Picasso;

/**
 * Writes presenter and picasso straight into the activity's fields.
 */
public final class RequestMenuUpdateActivityMembersInjector {

    public static void injectPresenter(RequestMenuUpdateActivity instance, MenuUpdatePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPicasso(RequestMenuUpdateActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
