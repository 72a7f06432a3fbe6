/*
 * Provider that turns the Retrofit from its upstream provider into a UsersRetrofitService through
 * the module.
 */
package sd.lemon.food.restaurant.logout.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.user.UsersRetrofitService;

public final class UsersRetrofitServiceFactory implements Provider<UsersRetrofitService> {
    private final LogoutModule module;
    private final Provider<Retrofit> retrofitProvider;

    public UsersRetrofitServiceFactory(LogoutModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UsersRetrofitServiceFactory create(LogoutModule module,
                                                     Provider<Retrofit> retrofitProvider) {
        return new UsersRetrofitServiceFactory(module, retrofitProvider);
    }

    /**
     * The null check applies to the module's result; a null Retrofit would fail earlier, inside
     * the module's create call.
     */
    public static UsersRetrofitService provide(LogoutModule module, Retrofit retrofit) {
        UsersRetrofitService service = module.provideUsersRetrofitService(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public UsersRetrofitService get() {
        // Asks for a Retrofit on every call; the caching lives in the DoubleCheck wrapper that
        // DaggerLogoutComponent puts around this factory.
        return provide(module, retrofitProvider.get());
    }
}
