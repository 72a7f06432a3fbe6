/*
 * Supplies the subscribe-on Scheduler by calling RxModule, which returns Schedulers.io(). That
 * pool grows as needed for blocking work such as network calls. A null result throws a
 * NullPointerException.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxModule_ProvideSubscribeOnSchedulerFactory implements Provider<Scheduler> {
    private final RxModule module;

    public RxModule_ProvideSubscribeOnSchedulerFactory(RxModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // Delegates straight to the static helper with the stored module.
        return provideSubscribeOnScheduler(module);
    }

    public static RxModule_ProvideSubscribeOnSchedulerFactory create(RxModule module) {
        return new RxModule_ProvideSubscribeOnSchedulerFactory(module);
    }

    public static Scheduler provideSubscribeOnScheduler(RxModule instance) {
        return Preconditions.checkNotNull(instance.provideSubscribeOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
