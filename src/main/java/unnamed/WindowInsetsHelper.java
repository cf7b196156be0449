/*
 * Static wrappers that forward a WindowInsets.Type bitmask, together with Insets or a visibility
 * flag, to the matching WindowInsets.Builder setter.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    /**
     * Sets the insets that apply whether or not those bars are currently shown.
     */
    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsetsIgnoringVisibility(types, insets);
    }

    public static void setInsetsCompat(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void setInsetsVisible(WindowInsets.Builder builder, int types, boolean visible) {
        builder.setVisible(types, visible);
    }
}
