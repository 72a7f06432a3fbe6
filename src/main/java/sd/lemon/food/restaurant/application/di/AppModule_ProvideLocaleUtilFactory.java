package sd.lemon.food.restaurant.application.di;

import e.b.b;

import f.a.a;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.util.LocaleUtil;

/**
 * Builds a LocaleUtil from the app provider. The module makes a new instance on every get().
 */
public final class AppModule_ProvideLocaleUtilFactory implements a {
    private final AppModule module;

    private final a<RestaurantApp> appProvider;

    public AppModule_ProvideLocaleUtilFactory(
            AppModule module, a<RestaurantApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public LocaleUtil get() {
        return provideLocaleUtil(module, appProvider.get());
    }

    public static AppModule_ProvideLocaleUtilFactory create(
            AppModule module, a<RestaurantApp> appProvider) {
        return new AppModule_ProvideLocaleUtilFactory(module, appProvider);
    }

    public static LocaleUtil provideLocaleUtil(AppModule instance, RestaurantApp app) {
        return b.c(instance.provideLocaleUtil(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
