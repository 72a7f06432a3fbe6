/*
 * Supplies the Retrofit for the main food API. get() pulls an OkHttpClient, an ApiEndpoint and a
 * Gson from their providers and passes them, with the module, to the static helper. The helper
 * calls provideLemonFoodRetrofit, which uses the endpoint's base URL, and throws a
 * NullPointerException on a null result.
 */
package sd.lemon.food.restaurant.application.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.ApiEndpoint;

public final class RetrofitModule_ProvideLemonFoodRetrofitFactory implements Provider<Retrofit> {
    private final RetrofitModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ApiEndpoint> apiEndpointProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitModule_ProvideLemonFoodRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.apiEndpointProvider = apiEndpointProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Every call builds a new Retrofit from the providers' current results. This is the
        // instance type the module's error converter method asks for through the LemonFoodApi
        // annotation.
        return provideLemonFoodRetrofit(module, okHttpClientProvider.get(), apiEndpointProvider.get(), gsonProvider.get());
    }

    public static RetrofitModule_ProvideLemonFoodRetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<Gson> gsonProvider) {
        return new RetrofitModule_ProvideLemonFoodRetrofitFactory(module, okHttpClientProvider, apiEndpointProvider, gsonProvider);
    }

    /**
     * Differs from the identity variant only in the module method called, and so in the base URL
     * taken from ApiEndpoint.
     */
    public static Retrofit provideLemonFoodRetrofit(RetrofitModule instance, OkHttpClient client, ApiEndpoint endpoint, Gson gson) {
        return Preconditions.checkNotNull(instance.provideLemonFoodRetrofit(client, endpoint, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
