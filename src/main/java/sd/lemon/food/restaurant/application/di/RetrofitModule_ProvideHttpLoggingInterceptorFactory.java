/*
 * Supplies the HTTP logging interceptor by delegating to RetrofitModule, with a null check on the
 * result. It needs nothing besides the module.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
    private final RetrofitModule module;

    public RetrofitModule_ProvideHttpLoggingInterceptorFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor(module);
    }

    public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create(RetrofitModule module) {
        return new RetrofitModule_ProvideHttpLoggingInterceptorFactory(module);
    }

    /**
     * Each call yields a new interceptor set to BASIC level. A null from the module becomes a
     * NullPointerException carrying the message below.
     */
    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(RetrofitModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
