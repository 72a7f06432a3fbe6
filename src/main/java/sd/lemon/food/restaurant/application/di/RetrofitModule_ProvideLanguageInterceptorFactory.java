/*
 * Supplies the interceptor that adds the "lang" header. get() fetches a LocaleUtil and passes it
 * to the module, whose interceptor keeps that LocaleUtil and reads the language code from it on
 * each request.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import sd.lemon.food.restaurant.application.util.LocaleUtil;

public final class RetrofitModule_ProvideLanguageInterceptorFactory implements Provider<Interceptor> {
    private final RetrofitModule module;
    private final Provider<LocaleUtil> localeUtilProvider;

    public RetrofitModule_ProvideLanguageInterceptorFactory(RetrofitModule module, Provider<LocaleUtil> localeUtilProvider) {
        this.module = module;
        this.localeUtilProvider = localeUtilProvider;
    }

    @Override
    public Interceptor get() {
        return provideLanguageInterceptor(module, localeUtilProvider.get());
    }

    public static RetrofitModule_ProvideLanguageInterceptorFactory create(RetrofitModule module, Provider<LocaleUtil> localeUtilProvider) {
        return new RetrofitModule_ProvideLanguageInterceptorFactory(module, localeUtilProvider);
    }

    /**
     * Each call builds a new anonymous interceptor. A null from the module is rejected with a
     * NullPointerException carrying the message below.
     */
    public static Interceptor provideLanguageInterceptor(RetrofitModule instance, LocaleUtil localeUtil) {
        return Preconditions.checkNotNull(instance.provideLanguageInterceptor(localeUtil), "Cannot return null from a non-@Nullable @Provides method");
    }
}
