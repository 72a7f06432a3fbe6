/*
 * Declares the login screen's injector: inject fills a LoginActivity's dependencies and returns
 * that activity.
 */
package sd.lemon.food.restaurant.login.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.login.LoginActivity;

@PerActivity
public interface LoginComponent {

	LoginActivity inject(LoginActivity loginActivity);
}
