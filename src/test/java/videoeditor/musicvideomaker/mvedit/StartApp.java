package videoeditor.musicvideomaker.mvedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (not part of the test suite): launches the manifest's launcher activity in the
 * Robolectric host, follows every screen it opens (pressing Get started on the intro), and prints the screens
 * reached, on a first run and on the run after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("First run: " + run());
        System.out.println("Next run: " + run());
    }

    /** Starts the launcher activity and follows the screens it opens until one stays for 12 s. */
    static String run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder path = new StringBuilder();
        while (intent != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            path.append(path.length() == 0 ? "" : " -> ").append(type.getSimpleName());
            intent = null;
            for (int i = 0; i < 120 && intent == null; i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View next = activity.findViewById(R.id.btnGetStarted);
                if (next != null) next.performClick();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return path.toString();
    }
}
