/*
 * Signs the user out in the background. onStartCommand injects the logout use case and session
 * through DaggerLogoutComponent and records the token extra. The IntentService worker thread then
 * calls onHandleIntent, which runs the logout use case with that token and blocks until it ends.
 * Errors are only printed, so the service finishes the same way on success or failure.
 */
package sd.lemon.food.restaurant.logout;

import android.app.IntentService;
import android.content.Intent;

import rx.Subscriber;

import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.domain.user.LogoutUseCase;
import sd.lemon.food.restaurant.logout.di.DaggerLogoutComponent;

public class LogoutIntentService extends IntentService {

    LogoutUseCase useCase;

    Session session;

    private String token;

    public LogoutIntentService() {
        super("LogoutIntentService");
    }

    private void injectDependencies() {
        AppComponent appComponent = ((RestaurantApp) getApplication()).getAppComponent();
        DaggerLogoutComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent falls back to the token that onStartCommand stored in the field.
        String token = intent != null ? intent.getStringExtra("EXTRA_TOKEN") : this.token;
        // Blocking keeps onHandleIntent on its worker thread until the request completes, so the
        // service does not stop before the call returns.
        useCase.execute(new LogoutUseCase.Request(token))
                .toBlocking()
                .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Void aVoid) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection comes before super.onStartCommand, which queues the intent for onHandleIntent,
        // so useCase is set before the worker reads it.
        injectDependencies();

        if (intent != null) {
            token = intent.getStringExtra("EXTRA_TOKEN");
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
