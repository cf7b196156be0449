/*
 * Four static toggles for the light-appearance flags of the status and navigation bars, using the
 * WindowInsetsController from API 30. Each call passes the flag as the mask so only that bar's bit
 * changes; passing the flag as the value sets it, and passing 0 clears it.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    /**
     * Draw dark icons
     */
    public static void setLightStatusBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    /**
     * Draw bright icons
     */
    public static void clearLightStatusBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    /**
     * The same pattern as the status-bar methods, applied to the navigation-bar flag.
     */
    public static void setLightNavigationBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void clearLightNavigationBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
