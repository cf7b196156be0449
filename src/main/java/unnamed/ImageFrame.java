/*
 * Places a bitmap texture on screen: computeDestRect picks the destination rectangle from the
 * scale mode, and prepareSource uploads the texture to the canvas only when needed.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public final class ImageFrame {
    public BitmapTexture source;
    public int scaleMode = 1;
    public Rect imageRect = new Rect();
    public final RectF destRect = new RectF();

    public final void computeDestRect(RectF rect) {
        // A null target, or one with zero or negative width or height, falls back to the image's
        // own rectangle.
        if (rect == null || rect.width() <= 0.0f || rect.height() <= 0.0f) {
            destRect.set(imageRect);
            return;
        }
        // Ordinal 0 takes the rectangle CropRectCalculator.centerCropRect gives for the image and
        // target sizes; ordinals 1 and 2 copy the image rectangle; any other ordinal leaves
        // destRect as it was.
        switch (AnimationMath.ordinalOf(scaleMode)) {
            case 0:
                destRect.set(CropRectCalculator.centerCropRect(imageRect.width(), imageRect.height(), rect.width(), rect.height()));
                return;
            case 1:
            case 2:
                destRect.set(imageRect);
                return;
            default:
                return;
        }
    }

    public final boolean prepareSource(GlCanvas glCanvas) {
        if (source == null) {
            return false;
        }
        if (source.isLoaded()) {
            return true;
        }
        // The return value reports whether this upload left the texture loaded.
        source.upload(glCanvas);
        return source.isLoaded();
    }
}
