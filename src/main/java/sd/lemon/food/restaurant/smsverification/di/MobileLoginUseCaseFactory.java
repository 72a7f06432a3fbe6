/*
 * Supplies a MobileLoginUseCase by taking a UsersRepository from its provider and passing it to
 * the module's provideMobileLoginUseCase. The component wraps this factory in DoubleCheck, so
 * get() runs once per component, and the use case shares the repository given to the OTP use case.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class MobileLoginUseCaseFactory implements Provider<MobileLoginUseCase> {
  private final SmsVerificationModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public MobileLoginUseCaseFactory(
      SmsVerificationModule module, Provider<UsersRepository> usersRepositoryProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public MobileLoginUseCase get() {
    return provideMobileLoginUseCase(module, usersRepositoryProvider.get());
  }

  public static MobileLoginUseCaseFactory create(
      SmsVerificationModule module, Provider<UsersRepository> usersRepositoryProvider) {
    return new MobileLoginUseCaseFactory(module, usersRepositoryProvider);
  }

  public static MobileLoginUseCase provideMobileLoginUseCase(
      SmsVerificationModule instance, UsersRepository usersRepository) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null use case.
    return Preconditions.checkNotNull(
        instance.provideMobileLoginUseCase(usersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
