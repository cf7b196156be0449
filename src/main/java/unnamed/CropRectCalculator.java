/*
 * Computes the sub-rectangle of a width by height source that has the target's aspect ratio. It
 * trims equally from both ends of the dimension that is too long.
 */
package unnamed;

import android.graphics.Rect;

public final class CropRectCalculator {
    public static Rect centerCropRect(int width, int height, float targetWidth, float targetHeight) {
        Rect crop = new Rect();
        float targetAspect = targetWidth / targetHeight;
        float sourceWidth = width;
        float sourceHeight = height;
        float sourceAspect = sourceWidth / sourceHeight;
        // For example, 1920x1080 against a 16x9 target gives equal aspects, and the result is
        // 0,0,1920,1080.
        if (Math.abs(targetAspect - sourceAspect) < 0.01) {
            // if aspects are close enough just use the original size
            crop.left = 0;
            crop.top = 0;
            crop.right = width;
        } else if (!(sourceAspect > targetAspect)) {
            // trim the overall height
            float scale = targetWidth / sourceWidth;
            // The margin equals (sourceHeight - targetHeight / scale) / 2. Example: 1000x2000 into
            // 100x100 gives scale 0.1 and margin 500, so the rect is 0,500,1000,1500.
            int margin = crop.top = (int) ((sourceHeight * scale - targetHeight) / scale / 2.0F);
            crop.left = 0;
            crop.right = width;
            height -= margin;
        } else {
            // source is wider than crop, trim the width
            float scale = targetHeight / sourceHeight;
            // This mirrors the height case for width: 2000x1000 into 100x100 gives left 500 and
            // right 1500.
            int margin = crop.left = (int) ((sourceWidth * scale - targetWidth) / scale / 2.0F);
            crop.top = 0;
            width -= margin;
            crop.right = width;
        }
        crop.bottom = height;
        return crop;
    }
}
