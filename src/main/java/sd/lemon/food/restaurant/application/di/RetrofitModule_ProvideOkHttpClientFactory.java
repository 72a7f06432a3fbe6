/*
 * Supplies the OkHttpClient used by both Retrofit builders. get() requests the logging,
 * auth-header and language interceptors from their providers and passes them with the module to
 * the static helper. The helper calls provideOkHttpClient and throws a NullPointerException if it
 * returns null. The module installs the interceptors in a fixed order: logging, then auth header,
 * then language.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import sd.lemon.food.restaurant.commons.AuthHeaderInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    private final RetrofitModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    /**
     * Typed as plain Interceptor, so it receives whichever Interceptor provider is passed in. In
     * the module that parameter is filled with the language-header interceptor.
     */
    private final Provider<Interceptor> languageInterceptorProvider;

    public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<Interceptor> languageInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
        this.languageInterceptorProvider = languageInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Every call builds a new client with one-minute timeouts and a fresh set of interceptors
        // from the providers.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), authHeaderInterceptorProvider.get(), languageInterceptorProvider.get());
    }

    public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<Interceptor> languageInterceptorProvider) {
        return new RetrofitModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, authHeaderInterceptorProvider, languageInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(RetrofitModule instance, HttpLoggingInterceptor loggingInterceptor, AuthHeaderInterceptor authHeaderInterceptor, Interceptor languageInterceptor) {
        return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, authHeaderInterceptor, languageInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
