/*
 * Requests this app's recent process exit records: a null package means the caller's own package,
 * pid 0 means every process, and max 0 means no limit.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitUtils {
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
