/*
 * Wraps AppModule.provideLocaleUtil as a Factory. get takes the RestaurantApp from its provider
 * and hands it to the module through the static method. That method rejects a null result with
 * NullPointerException.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.util.LocaleUtil;

public final class AppModule_ProvideLocaleUtilFactory implements Factory<LocaleUtil> {
    private final AppModule module;

    private final Provider<RestaurantApp> appProvider;

    public AppModule_ProvideLocaleUtilFactory(
            AppModule module, Provider<RestaurantApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public LocaleUtil get() {
        // There is no caching, so each call asks the module again, and the module constructs a new
        // LocaleUtil.
        return provideLocaleUtil(module, appProvider.get());
    }

    /**
     * Static equivalent of the constructor; both only store the module and the provider.
     */
    public static AppModule_ProvideLocaleUtilFactory create(
            AppModule module, Provider<RestaurantApp> appProvider) {
        return new AppModule_ProvideLocaleUtilFactory(module, appProvider);
    }

    public static LocaleUtil provideLocaleUtil(AppModule instance, RestaurantApp app) {
        return Preconditions.checkNotNull(instance.provideLocaleUtil(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
