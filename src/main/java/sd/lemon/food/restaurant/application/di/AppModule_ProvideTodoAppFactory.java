/*
 * Presents the RestaurantApp held by AppModule as a Factory. get and the static provideTodoApp
 * both return that one instance and throw NullPointerException only if the module returns null.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.RestaurantApp;

public final class AppModule_ProvideTodoAppFactory implements Factory<RestaurantApp> {
    private final AppModule module;

    public AppModule_ProvideTodoAppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RestaurantApp get() {
        return provideTodoApp(module);
    }

    /**
     * Static equivalent of the constructor.
     */
    public static AppModule_ProvideTodoAppFactory create(
            AppModule module) {
        return new AppModule_ProvideTodoAppFactory(module);
    }

    public static RestaurantApp provideTodoApp(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideTodoApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
