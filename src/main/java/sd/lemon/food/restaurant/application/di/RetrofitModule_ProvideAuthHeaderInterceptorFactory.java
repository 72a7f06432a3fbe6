/*
 * Supplies AuthHeaderInterceptor objects. get() fetches a Session from its provider and passes it,
 * with the stored RetrofitModule, to the static helper, which calls the module method and rejects
 * a null result.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.AuthHeaderInterceptor;

public final class RetrofitModule_ProvideAuthHeaderInterceptorFactory implements Provider<AuthHeaderInterceptor> {
    private final RetrofitModule module;
    private final Provider<Session> sessionProvider;

    public RetrofitModule_ProvideAuthHeaderInterceptorFactory(RetrofitModule module, Provider<Session> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AuthHeaderInterceptor get() {
        return provideAuthHeaderInterceptor(module, sessionProvider.get());
    }

    public static RetrofitModule_ProvideAuthHeaderInterceptorFactory create(RetrofitModule module, Provider<Session> sessionProvider) {
        return new RetrofitModule_ProvideAuthHeaderInterceptorFactory(module, sessionProvider);
    }

    /**
     * Usable without a factory instance. Preconditions.checkNotNull throws a NullPointerException
     * with the given message if the module returns null.
     */
    public static AuthHeaderInterceptor provideAuthHeaderInterceptor(RetrofitModule instance, Session session) {
        return Preconditions.checkNotNull(instance.provideAuthHeaderInterceptor(session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
