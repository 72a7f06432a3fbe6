/*
 * Wraps AppModule.provideSession as a Factory. get resolves a PreferenceUtil and then a LocaleUtil
 * from their providers and passes both through the static method to the module. A null result from
 * the module raises NullPointerException. Nothing is cached here, so every get yields a new
 * Session, although Session keeps its cached state in static fields.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;

public final class AppModule_ProvideSessionFactory implements Factory<Session> {
    private final AppModule module;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<LocaleUtil> localeUtilProvider;

    public AppModule_ProvideSessionFactory(
            AppModule module,
            Provider<PreferenceUtil> preferenceUtilProvider,
            Provider<LocaleUtil> localeUtilProvider) {
        this.module = module;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.localeUtilProvider = localeUtilProvider;
    }

    @Override
    public Session get() {
        // Both providers are queried on every call, so new PreferenceUtil and LocaleUtil instances
        // may be built each time.
        return provideSession(module, preferenceUtilProvider.get(), localeUtilProvider.get());
    }

    public static AppModule_ProvideSessionFactory create(
            AppModule module,
            Provider<PreferenceUtil> preferenceUtilProvider,
            Provider<LocaleUtil> localeUtilProvider) {
        return new AppModule_ProvideSessionFactory(module, preferenceUtilProvider, localeUtilProvider);
    }

    public static Session provideSession(AppModule instance, PreferenceUtil preferenceUtil, LocaleUtil localeUtil) {
        return Preconditions.checkNotNull(instance.provideSession(preferenceUtil, localeUtil), "Cannot return null from a non-@Nullable @Provides method");
    }
}
