/*
 * Turns AppModule.providePreferenceUtil into a Factory. get resolves the RestaurantApp from its
 * provider and passes it through the static method. That method calls the module and throws
 * NullPointerException when it returns null.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;

public final class AppModule_ProvidePreferenceUtilFactory implements Factory<PreferenceUtil> {
    private final AppModule module;

    private final Provider<RestaurantApp> appProvider;

    public AppModule_ProvidePreferenceUtilFactory(
            AppModule module, Provider<RestaurantApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public PreferenceUtil get() {
        // Each call yields a new PreferenceUtil, and all of them read the same default shared
        // preferences of that application.
        return providePreferenceUtil(module, appProvider.get());
    }

    public static AppModule_ProvidePreferenceUtilFactory create(
            AppModule module, Provider<RestaurantApp> appProvider) {
        return new AppModule_ProvidePreferenceUtilFactory(module, appProvider);
    }

    /**
     * Can be used directly when a RestaurantApp is already at hand.
     */
    public static PreferenceUtil providePreferenceUtil(AppModule instance, RestaurantApp app) {
        return Preconditions.checkNotNull(instance.providePreferenceUtil(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
