/*
 * Boots the app under Robolectric the way a launcher tap would: the launch intent comes from the
 * package manager and its target class is built with setup(), inside the application object
 * Robolectric created from the manifest. With a mobile number, each step goes through next(),
 * which clicks a button, waits for the intent the current screen started and builds that screen
 * itself, because Robolectric only records started activities. dump() prints every visible text
 * view of a screen, and the last screen is drawn at 480 by 800 into a PNG.
 */
package sd.lemon.food.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.testing.TestSupport;

/**
 * Starts the app as Android does (its Application, then the manifest's launcher activity), prints
 * the text on the screen and saves a picture of it to target/app.png. Run by RunApp, not by mvn test.
 * With -Dmobile=NUMBER it then logs in as a person would, against the stand-in server: it asks for
 * the code that the server printed, picks the first restaurant and goes on to the orders screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest's launcher entry, so whichever activity is
        // declared there is the one started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, which
        // ends the run as a failure.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume so its views exist before
        // anything is read from them.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + " in " + context.getClass().getName());
        // The empty default means a plain run stops at the launcher screen and only saves it.
        String mobile = System.getProperty("mobile", "");
        if (!mobile.isEmpty()) {
            // The Session comes from the same graph the screens use, so the restaurant check below
            // sees what the restaurant list stores.
            Session session = ((RestaurantApp) context).getAppComponent().session();
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "run-app");
            dump(activity);
            ((EditText) activity.findViewById(R.id.mobileEditText)).setText(mobile);
            activity = next(activity, R.id.sendCodeButton);
            dump(activity);
            System.out.print("Code printed by the stand-in server: ");
            System.out.flush();
            String code = new BufferedReader(new InputStreamReader(System.in)).readLine();
            ((EditText) activity.findViewById(R.id.code_view)).setText(code.trim());
            activity = next(activity, R.id.verifyButton);
            RecyclerView restaurants = activity.findViewById(R.id.recyclerView);
            // The list fills in asynchronously, so the first row is only touched once at least one
            // child is attached.
            TestSupport.waitFor(() -> restaurants.getChildCount() > 0);
            dump(activity);
            // A restaurant already kept in the session is reused; otherwise the first row's
            // current-restaurant box is ticked and the session is polled until it holds the
            // choice.
            if (session.getRestaurant() == null) {
                restaurants.getChildAt(0).findViewById(R.id.current_restaurant).performClick();
                TestSupport.waitFor(() -> session.getRestaurant() != null);
            }
            activity = next(activity, R.id.button_continue);
            // waitFor serves as a pause here: the condition only turns true once three seconds of
            // wall time pass, giving the orders screen time to load before it is dumped.
            long settled = System.currentTimeMillis() + 3000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        }
        dump(activity);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 makes the view tree match the bitmap it
        // is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/app.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getPath());
    }

    /** Taps the button, waits for the screen it opens and starts that screen. */
    private static Activity next(Activity activity, int buttonId) throws ClassNotFoundException {
        // The click is expected to start another activity; if it never does, waitFor decides when
        // to give up.
        activity.findViewById(buttonId).performClick();
        // A one-element array lets the lambda store the intent, since a captured local must be
        // effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next() consumes
        // exactly one started screen.
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static void dump(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        dump(activity.getWindow().getDecorView());
    }

    private static void dump(View view) {
        // A hidden view is skipped along with its whole subtree, so the dump holds only what a
        // user could see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null && text.getText().length() == 0 ? " [" + text.getHint() + "]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }
}
