/*
 * Annotation with no members, retained at runtime so that reflection can read it.
 */
package sd.lemon.food.restaurant.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
