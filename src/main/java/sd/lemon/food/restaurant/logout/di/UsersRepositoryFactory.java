/*
 * Provider that builds a UsersRepository by calling the module with a Retrofit service and an
 * error-body converter, each taken from its own provider.
 */
package sd.lemon.food.restaurant.logout.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

public final class UsersRepositoryFactory implements Provider<UsersRepository> {
    private final LogoutModule module;
    private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;
    private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

    public UsersRepositoryFactory(
            LogoutModule module,
            Provider<UsersRetrofitService> usersRetrofitServiceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
        this.module = module;
        this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
        this.converterProvider = converterProvider;
    }

    public static UsersRepositoryFactory create(
            LogoutModule module,
            Provider<UsersRetrofitService> usersRetrofitServiceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
        return new UsersRepositoryFactory(module, usersRetrofitServiceProvider, converterProvider);
    }

    /**
     * Static form that takes already-resolved inputs; the module returns a UsersApi, and a null
     * result would throw NullPointerException with the message shown.
     */
    public static UsersRepository provide(
            LogoutModule module,
            UsersRetrofitService usersRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> converter) {
        UsersRepository repository = module.provideUsersRepository(usersRetrofitService, converter);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public UsersRepository get() {
        // Both upstream providers are read on every call. Inside DaggerLogoutComponent this
        // factory sits behind DoubleCheck, so it runs once per component. The service provider is
        // itself cached, while the converter provider calls the app component each time.
        return provide(module, usersRetrofitServiceProvider.get(), converterProvider.get());
    }
}
