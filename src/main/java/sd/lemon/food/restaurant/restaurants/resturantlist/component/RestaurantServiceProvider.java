/*
 * Supplies the Retrofit-backed restaurant service to dependency injection. Each get() call pulls a
 * Retrofit instance from the injected provider and passes it to the module's factory method
 * through provideRestaurantService, which rejects a null result.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;

public final class RestaurantServiceProvider implements Provider<RestaurantRetrofitService>
{
    private final MyRestaurantsModule appComponent;
    private final Provider<Retrofit> retrofitProvider;

    public RestaurantServiceProvider(MyRestaurantsModule myRestaurantsModule, Provider<Retrofit> retrofitProvider)
    {
        this.appComponent = myRestaurantsModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static RestaurantServiceProvider create(MyRestaurantsModule myRestaurantsModule, Provider<Retrofit> retrofitProvider)
    {
        return new RestaurantServiceProvider(myRestaurantsModule, retrofitProvider);
    }

    public static RestaurantRetrofitService provideRestaurantService(MyRestaurantsModule myRestaurantsModule, Retrofit retrofit)
    {
        RestaurantRetrofitService service = myRestaurantsModule.provideRestaurantRetrofitService(retrofit);
        // A null from the module fails here with a NullPointerException carrying this message,
        // instead of reaching whoever asked for the service.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public RestaurantRetrofitService get()
    {
        // The Retrofit provider is asked again on every call, so whether the same instance is
        // reused depends on how that provider is scoped.
        return provideRestaurantService(this.appComponent, this.retrofitProvider.get());
    }
}
