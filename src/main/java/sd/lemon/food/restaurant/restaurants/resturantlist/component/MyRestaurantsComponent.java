/*
 * Declares the screen's injection entry point: inject fills a MyRestaurantsActivity's fields and
 * returns that activity.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;

@PerActivity
public interface MyRestaurantsComponent {

    MyRestaurantsActivity inject(MyRestaurantsActivity myRestaurantsActivity);

}
