// Stand-in for androidx.core's JobIntentService: enqueued work is started as a service and handled on a background thread.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** As AndroidX does before Android O: the work intent starts the service. */
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        context.startService(new Intent(work).setComponent(new ComponentName(context, cls)));
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(() -> {
            onHandleWork(intent);
            main.post(() -> stopSelf(startId));
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        worker.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
