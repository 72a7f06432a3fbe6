/*
 * Static setters that write a presenter, session and Picasso instance straight into a
 * MyRestaurantsActivity's fields. The component calls them while injecting the activity.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import com.squareup.picasso.Picasso;

import sd.lemon.food.restaurant.application.Session;

public final class MyRestaurantsActivity_MembersInjector {
  public static void injectPresenter(MyRestaurantsActivity instance, MyRestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(MyRestaurantsActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectPicasso(MyRestaurantsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
