/*
 * Thin static wrappers over two platform calls: one reads the lowest volume allowed for the music
 * stream, and the other writes a display cutout mode into window layout params.
 */
package unnamed;

import android.media.AudioManager;
import android.view.WindowManager;

public final class AudioWindowUtils {
    public static int getMinVolume(final AudioManager audioManager) {
        // getStreamMinVolume needs API 28.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setLayoutInDisplayCutoutMode(final WindowManager.LayoutParams layoutParams, final int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
