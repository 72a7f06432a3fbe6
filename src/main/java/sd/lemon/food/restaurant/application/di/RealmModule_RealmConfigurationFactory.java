package sd.lemon.food.restaurant.application.di;

import e.b.b;

import f.a.a;

import io.realm.RealmConfiguration;

/**
 * Asks the module for the configuration on every get(). This factory caches nothing itself.
 */
public final class RealmModule_RealmConfigurationFactory implements a {
    private final RealmModule module;

    public RealmModule_RealmConfigurationFactory(RealmModule module) {
        this.module = module;
    }

    @Override
    public RealmConfiguration get() {
        return realmConfiguration(module);
    }

    public static RealmModule_RealmConfigurationFactory create(
            RealmModule module) {
        return new RealmModule_RealmConfigurationFactory(module);
    }

    /**
     * Static form used without a factory instance. It has the same result as get().
     */
    public static RealmConfiguration realmConfiguration(RealmModule instance) {
        return b.c(instance.realmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
