package sd.lemon.food.restaurant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Lets a Robolectric test wait for work that runs on Rx's io threads and comes back on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the steps while work put on Rx's io scheduler waits; once they are done, that work runs one task at a time
     * in the order it was put there, so requests are answered in the order they were made.
     */
    public static void whileRequestsWait(Runnable steps) {
        CountDownLatch stepsDone = new CountDownLatch(1);
        ExecutorService inTurn = Executors.newSingleThreadExecutor();
        inTurn.execute(() -> {
            try {
                stepsDone.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(inTurn));
        try {
            steps.run();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
            stepsDone.countDown();
            inTurn.shutdown();
        }
    }

    /** The first view under root (root included) showing exactly this text, or null. */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
