package unnamed;

import android.media.AudioManager;
import android.view.WindowManager;

public final class AudioWindowUtils {
    public static int getMinVolume(final AudioManager audioManager) {
        // Stream 3 is AudioManager.STREAM_MUSIC; getStreamMinVolume needs API 28.
        return audioManager.getStreamMinVolume(3);
    }

    public static void setLayoutInDisplayCutoutMode(final WindowManager.LayoutParams layoutParams, final int layoutInDisplayCutoutMode) {
        // This field exists from API 28 on.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
