package sd.lemon.food.restaurant;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's "start the app" command: runs AppLauncher under Robolectric and exits with its result.
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "App ran OK" : "App FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
