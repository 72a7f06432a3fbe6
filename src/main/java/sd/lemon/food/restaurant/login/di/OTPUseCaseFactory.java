/*
 * Builds an OTPUseCase from the repository its provider yields, through
 * LoginModule.provideOTPUseCase. Each get asks the repository provider first and then builds a
 * fresh use case. Any sharing comes from a caching wrapper around this factory. A null result from
 * the module becomes a NullPointerException.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class OTPUseCaseFactory implements Provider<OTPUseCase> {
  private final LoginModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public OTPUseCaseFactory(
      LoginModule module, Provider<UsersRepository> usersRepositoryProvider) { 
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public OTPUseCase get() {
    return proxyProvideOTPUseCase(module, usersRepositoryProvider.get());
  }

  public static OTPUseCaseFactory create(
      LoginModule module, Provider<UsersRepository> usersRepositoryProvider) {
    return new OTPUseCaseFactory(module, usersRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without going through
   * providers.
   */
  public static OTPUseCase proxyProvideOTPUseCase(LoginModule instance,
      UsersRepository usersRepository) {
    return Preconditions.checkNotNull(instance.provideOTPUseCase(usersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
