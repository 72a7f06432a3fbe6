package sd.lemon.food.restaurant.application.di;

import e.b.b;

import f.a.a;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;

/**
 * Builds a PreferenceUtil from the app provider. A new wrapper is made per call, but all of them
 * read the same default preferences.
 */
public final class AppModule_ProvidePreferenceUtilFactory implements a {
    private final AppModule module;

    private final a<RestaurantApp> appProvider;

    public AppModule_ProvidePreferenceUtilFactory(
            AppModule module, a<RestaurantApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public PreferenceUtil get() {
        return providePreferenceUtil(module, appProvider.get());
    }

    public static AppModule_ProvidePreferenceUtilFactory create(
            AppModule module, a<RestaurantApp> appProvider) {
        return new AppModule_ProvidePreferenceUtilFactory(module, appProvider);
    }

    public static PreferenceUtil providePreferenceUtil(AppModule instance, RestaurantApp app) {
        return b.c(instance.providePreferenceUtil(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
