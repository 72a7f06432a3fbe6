/*
 * Exposes RealmModule's realm method as a Factory. get and the static realm call the module every
 * time and throw NullPointerException on a null result.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import io.realm.Realm;

public final class RealmModule_RealmFactory implements Factory<Realm> {
  private final RealmModule module;

  public RealmModule_RealmFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return realm(module);
  }

  public static RealmModule_RealmFactory create(RealmModule module) {
    return new RealmModule_RealmFactory(module);
  }

  public static Realm realm(RealmModule instance) {
    return Preconditions.checkNotNull(instance.realm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
