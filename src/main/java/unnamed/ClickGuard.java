package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;

/**
 * Small click helpers: a guard against double taps and the way to the app's system settings.
 */
public final class ClickGuard {
    public static final long MIN_CLICK_INTERVAL = 600L;
    /**
     * Time of the last accepted click; 0 until the first one, which is never fast.
     */
    public static long lastClickTime = 0L;

    /**
     * True when this click comes within MIN_CLICK_INTERVAL ms of the last accepted one; only
     * accepted clicks restart the window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Opens the system's details screen of the package pkg.
     */
    public static void openAppSettings(Activity activity, String pkg) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
        activity.startActivity(intent);
    }
}
