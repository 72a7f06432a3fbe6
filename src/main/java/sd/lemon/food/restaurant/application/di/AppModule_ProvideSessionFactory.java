package sd.lemon.food.restaurant.application.di;

import e.b.b;

import f.a.a;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;

/**
 * Builds a Session from preference and locale providers. Both providers are asked again on every
 * get(), so each call gets a new Session over shared static state.
 */
public final class AppModule_ProvideSessionFactory implements a {
    private final AppModule module;

    private final a<PreferenceUtil> preferenceUtilProvider;

    private final a<LocaleUtil> localeUtilProvider;

    public AppModule_ProvideSessionFactory(
            AppModule module,
            a<PreferenceUtil> preferenceUtilProvider,
            a<LocaleUtil> localeUtilProvider) {
        this.module = module;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.localeUtilProvider = localeUtilProvider;
    }

    @Override
    public Session get() {
        // The providers are asked in constructor order, preferences first, then locale.
        return provideSession(module, preferenceUtilProvider.get(), localeUtilProvider.get());
    }

    public static AppModule_ProvideSessionFactory create(
            AppModule module,
            a<PreferenceUtil> preferenceUtilProvider,
            a<LocaleUtil> localeUtilProvider) {
        return new AppModule_ProvideSessionFactory(module, preferenceUtilProvider, localeUtilProvider);
    }

    public static Session provideSession(AppModule instance, PreferenceUtil preferenceUtil, LocaleUtil localeUtil) {
        return b.c(instance.provideSession(preferenceUtil, localeUtil), "Cannot return null from a non-@Nullable @Provides method");
    }
}
