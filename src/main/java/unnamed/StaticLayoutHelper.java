/*
 * Starts a StaticLayout builder over text from index 0 to end, wrapping at width pixels.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutHelper {
    public static StaticLayout.Builder buildLayout(CharSequence text, int end, TextPaint tp, int width) {
        return StaticLayout.Builder.obtain(text, 0, end, tp, width);
    }
}
