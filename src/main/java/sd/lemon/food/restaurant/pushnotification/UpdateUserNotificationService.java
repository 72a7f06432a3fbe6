/*
 * Started service that sends a refreshed device token from the EXTRA_REFRESH_TOKEN extra through
 * UpdateDeviceTokenUseCase. Each start command first injects the use case and session from a newly
 * built component. The request then runs on the io scheduler, and its results arrive on the main
 * thread. The session keeps the token only once the request emits. The service stops itself after
 * that emission, after an error, or at once when restarted with no intent.
 */
package sd.lemon.food.restaurant.pushnotification;

import android.content.Intent;
import android.os.IBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseService;
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase;
import sd.lemon.food.restaurant.pushnotification.injection.UpdateUserNotificationComponent;
import sd.lemon.food.restaurant.pushnotification.injection.UpdateUserNotificationModule;

/**
 * Updates the device token and stores it in the session.
 */

public class UpdateUserNotificationService extends BaseService {

    /**
     * Package-visible so UpdateUserNotificationServiceMembersInjector can assign them; both stay
     * null until injectDependencies runs.
     */
    UpdateDeviceTokenUseCase updateDeviceTokenUseCase;
    Session session;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void injectDependencies() {
        UpdateUserNotificationComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setModule(new UpdateUserNotificationModule(this))
                .build()
                .inject(this);
    }

    private void finishUpdate() {
        stopSelf();
    }

    private void updateDeviceToken(final String refreshToken) {
        UpdateDeviceTokenUseCase.Request request = new UpdateDeviceTokenUseCase.Request(refreshToken);
        // subscribeOn moves the request onto the io scheduler wherever it sits in the chain, and
        // observeOn brings the callbacks back to the main thread before the session is written.
        updateDeviceTokenUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        finishUpdate();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The token is stored only after onNext; the service is stopped after onNext
                        // or on error.
                        session.setDeviceGcmToken(refreshToken);
                        finishUpdate();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        injectDependencies();
        // With START_STICKY the system may restart the service with a null intent after its
        // process is killed; that restart has no token to send, so it just stops.
        if (intent == null) {
            finishUpdate();
            return START_STICKY;
        }
        String tokenRefreshed = intent.getStringExtra("EXTRA_REFRESH_TOKEN");
        updateDeviceToken(tokenRefreshed);
        return START_STICKY;
    }
}
