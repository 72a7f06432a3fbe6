/*
 * Supplies Gson by calling RetrofitModule.provideGson through a static helper that throws a
 * NullPointerException if the module returns null. get() needs no other dependencies.
 */
package sd.lemon.food.restaurant.application.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideGsonFactory implements Provider<Gson> {
    private final RetrofitModule module;

    public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Each call invokes the module again, which builds a new Gson.
        return provideGson(module);
    }

    public static RetrofitModule_ProvideGsonFactory create(RetrofitModule module) {
        return new RetrofitModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(RetrofitModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
