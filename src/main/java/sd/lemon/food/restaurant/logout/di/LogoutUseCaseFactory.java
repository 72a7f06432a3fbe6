/*
 * Provider that builds a LogoutUseCase by pulling a repository from its upstream provider and
 * passing it to the module.
 */
package sd.lemon.food.restaurant.logout.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.user.LogoutUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class LogoutUseCaseFactory implements Provider<LogoutUseCase> {
    private final LogoutModule module;
    private final Provider<UsersRepository> usersRepositoryProvider;

    public LogoutUseCaseFactory(LogoutModule module,
                                Provider<UsersRepository> usersRepositoryProvider) {
        this.module = module;
        this.usersRepositoryProvider = usersRepositoryProvider;
    }

    public static LogoutUseCaseFactory create(LogoutModule module,
                                              Provider<UsersRepository> usersRepositoryProvider) {
        return new LogoutUseCaseFactory(module, usersRepositoryProvider);
    }

    /**
     * Static form that needs no factory instance; a null result from the module throws
     * NullPointerException with the given message.
     */
    public static LogoutUseCase provide(LogoutModule module, UsersRepository usersRepository) {
        LogoutUseCase logoutUseCase = module.provideLogoutUseCase(usersRepository);
        Preconditions.checkNotNull(logoutUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return logoutUseCase;
    }

    @Override
    public LogoutUseCase get() {
        // Each call makes a new use case, because the module constructs one each time; caching
        // comes from the DoubleCheck wrapper in DaggerLogoutComponent.
        return provide(module, usersRepositoryProvider.get());
    }
}
