/*
 * Declares the one injection entry point the SMS verification component implements, scoped per
 * activity.
 */
package sd.lemon.food.restaurant.smsverification.di;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.smsverification.SmsVerificationFragment;

@PerActivity
public interface SmsVerificationInjector {
  SmsVerificationFragment inject(SmsVerificationFragment fragment);
}
