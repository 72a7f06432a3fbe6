/*
 * Supplies the Retrofit for the identity service. get() pulls an OkHttpClient, an ApiEndpoint and
 * a Gson from their providers and passes them, with the module, to the static helper. The helper
 * calls provideIdentityRetrofit, which uses the endpoint's auth service URL as base, and throws a
 * NullPointerException if the result is null.
 */
package sd.lemon.food.restaurant.application.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.ApiEndpoint;

public final class RetrofitModule_ProvideIdentityRetrofitFactory implements Provider<Retrofit> {
    private final RetrofitModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ApiEndpoint> apiEndpointProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitModule_ProvideIdentityRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.apiEndpointProvider = apiEndpointProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Every call builds a new Retrofit from whatever the three providers return at that
        // moment. The client and Gson are therefore shared with other Retrofit instances only if
        // those providers hand back the same objects.
        return provideIdentityRetrofit(module, okHttpClientProvider.get(), apiEndpointProvider.get(), gsonProvider.get());
    }

    public static RetrofitModule_ProvideIdentityRetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<Gson> gsonProvider) {
        return new RetrofitModule_ProvideIdentityRetrofitFactory(module, okHttpClientProvider, apiEndpointProvider, gsonProvider);
    }

    public static Retrofit provideIdentityRetrofit(RetrofitModule instance, OkHttpClient client, ApiEndpoint endpoint, Gson gson) {
        return Preconditions.checkNotNull(instance.provideIdentityRetrofit(client, endpoint, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
