/*
 * Supplies the SMS verification view by asking the module, which returns the fragment it was built
 * with; the component memoizes it once per component.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.smsverification.SmsVerificationView;

public final class SmsVerificationViewFactory implements Provider<SmsVerificationView> {
  private final SmsVerificationModule module;

  public SmsVerificationViewFactory(SmsVerificationModule module) {
    this.module = module;
  }

  @Override
  public SmsVerificationView get() {
    return provideView(module);
  }

  public static SmsVerificationViewFactory create(SmsVerificationModule module) {
    return new SmsVerificationViewFactory(module);
  }

  /**
   * A module built with a null fragment fails here with NullPointerException.
   */
  public static SmsVerificationView provideView(SmsVerificationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
