/*
 * Static pass-through wrappers for one AudioAttributes.Builder setter and four
 * WindowInsets.Builder setters, each calling a single platform method with its arguments unchanged
 * and keeping no state. Calling them on a platform level that lacks the method fails, so callers
 * must check the API level first.
 */
package unnamed;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class WindowBuilderCompat {

    public static void setCapturePolicy(final AudioAttributes.Builder builder, final int capturePolicy) {
        // capturePolicy is expected to be one of AudioAttributes' ALLOW_CAPTURE_BY_* constants.
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setStableInsets(final WindowInsets.Builder builder,
                                       final Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setDisplayCutout(final WindowInsets.Builder builder,
                                        final DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }

    public static void setMandatorySystemGestureInsets(final WindowInsets.Builder builder,
                                                       final Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(final WindowInsets.Builder builder,
                                              final Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
