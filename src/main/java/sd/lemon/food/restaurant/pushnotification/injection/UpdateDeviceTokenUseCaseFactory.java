/*
 * Dagger provider that builds an UpdateDeviceTokenUseCase by passing the repository from
 * usersRepositoryProvider to the module's provide method. Each get asks for a repository and makes
 * a new use case. The component wraps this factory in DoubleCheck, so it runs once per component.
 * A null from the module becomes a NullPointerException carrying the message below.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class UpdateDeviceTokenUseCaseFactory implements Provider {
  private final UpdateUserNotificationModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public UpdateDeviceTokenUseCaseFactory(UpdateUserNotificationModule module,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static UpdateDeviceTokenUseCaseFactory create(UpdateUserNotificationModule module,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UpdateDeviceTokenUseCaseFactory(module, usersRepositoryProvider);
  }

  public static UpdateDeviceTokenUseCase proxyProvideUpdateDeviceTokenUseCase(
      UpdateUserNotificationModule instance, UsersRepository usersRepository) {
    return Preconditions.checkNotNull(instance.provideUpdateDeviceTokenUseCase(usersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateDeviceTokenUseCase get() {
    return proxyProvideUpdateDeviceTokenUseCase(module, usersRepositoryProvider.get());
  }
}
