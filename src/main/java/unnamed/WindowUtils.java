/*
 * Stops the system enforcing contrast behind the navigation bar; this call needs API 29.
 */
package unnamed;

import android.view.Window;

public final class WindowUtils {
    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
