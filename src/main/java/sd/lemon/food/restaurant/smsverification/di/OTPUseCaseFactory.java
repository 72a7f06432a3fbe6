/*
 * Supplies an OTPUseCase by taking a UsersRepository from its provider and passing it to the
 * module's provideOTPUseCase. The component wraps it in DoubleCheck, so one use case is built per
 * component.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class OTPUseCaseFactory implements Provider<OTPUseCase> {
  private final SmsVerificationModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public OTPUseCaseFactory(
      SmsVerificationModule module, Provider<UsersRepository> usersRepositoryProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public OTPUseCase get() {
    // The repository provider is asked on every call; sharing depends on the provider passed in,
    // which the component memoizes.
    return provideOTPUseCase(module, usersRepositoryProvider.get());
  }

  public static OTPUseCaseFactory create(
      SmsVerificationModule module, Provider<UsersRepository> usersRepositoryProvider) {
    return new OTPUseCaseFactory(module, usersRepositoryProvider);
  }

  public static OTPUseCase provideOTPUseCase(
      SmsVerificationModule instance, UsersRepository usersRepository) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideOTPUseCase(usersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
