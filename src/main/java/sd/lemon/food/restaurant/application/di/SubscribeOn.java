/*
 * Runtime-retained marker that tags the subscribe-on Scheduler from RxModule.
 */
package sd.lemon.food.restaurant.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeOn {
}
