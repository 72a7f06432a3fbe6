/*
 * Exposes RealmModule's realmConfiguration method as a Factory; get calls the static method, which
 * throws NullPointerException if the module returns null.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import io.realm.RealmConfiguration;

public final class RealmModule_RealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final RealmModule module;

    public RealmModule_RealmConfigurationFactory(RealmModule module) {
        this.module = module;
    }

    @Override
    public RealmConfiguration get() {
        // Not cached here; each call asks the module again.
        return realmConfiguration(module);
    }

    public static RealmModule_RealmConfigurationFactory create(
            RealmModule module) {
        return new RealmModule_RealmConfigurationFactory(module);
    }

    public static RealmConfiguration realmConfiguration(RealmModule instance) {
        return Preconditions.checkNotNull(instance.realmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
