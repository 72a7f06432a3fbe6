/*
 * Supplies the two RxJava schedulers: the I/O pool for running work and the Android main thread
 * for delivering results.
 */
package sd.lemon.food.restaurant.application.di;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class RxModule {

    @SubscribeOn
    public Scheduler provideSubscribeOnScheduler() {
        return Schedulers.io();
    }

    @ObserveOn
    public Scheduler provideObserveOnScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
