package sd.lemon.food.restaurant.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier for the observeOn Scheduler binding. It is retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObserveOn {
}
