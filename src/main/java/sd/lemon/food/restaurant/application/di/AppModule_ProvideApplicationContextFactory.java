/*
 * Exposes the module's application context as a Factory; get delegates to the static method, which
 * throws NullPointerException if the module returns null.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(
            AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Can be called without a factory instance; it returns the same RestaurantApp that AppModule
     * was built with.
     */
    public static Context provideApplicationContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
