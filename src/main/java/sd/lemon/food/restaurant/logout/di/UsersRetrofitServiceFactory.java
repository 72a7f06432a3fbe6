package sd.lemon.food.restaurant.logout.di;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.user.UsersRetrofitService;

/**
 * Provider for UsersRetrofitService that pulls its Retrofit from another provider.
 */
public final class UsersRetrofitServiceFactory implements f.a.a<UsersRetrofitService> {
    private final LogoutModule module;
    private final f.a.a<Retrofit> retrofitProvider;

    public UsersRetrofitServiceFactory(LogoutModule module, f.a.a<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UsersRetrofitServiceFactory create(LogoutModule module,
                                                     f.a.a<Retrofit> retrofitProvider) {
        return new UsersRetrofitServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so the module call can be made with a Retrofit already in hand.
     */
    public static UsersRetrofitService provide(LogoutModule module, Retrofit retrofit) {
        UsersRetrofitService service = module.provideUsersRetrofitService(retrofit);
        e.b.b.c(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public UsersRetrofitService get() {
        // Every call asks for the Retrofit again and creates a new service from it.
        return provide(module, retrofitProvider.get());
    }
}
