/*
 * Supplies the observe-on Scheduler by calling RxModule, which returns the Android main-thread
 * scheduler so that results reach the UI thread. A null result throws a NullPointerException.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxModule_ProvideObserveOnSchedulerFactory implements Provider<Scheduler> {
    private final RxModule module;

    public RxModule_ProvideObserveOnSchedulerFactory(RxModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // Delegates straight to the static helper; no other dependencies are needed.
        return provideObserveOnScheduler(module);
    }

    public static RxModule_ProvideObserveOnSchedulerFactory create(RxModule module) {
        return new RxModule_ProvideObserveOnSchedulerFactory(module);
    }

    public static Scheduler provideObserveOnScheduler(RxModule instance) {
        return Preconditions.checkNotNull(instance.provideObserveOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
