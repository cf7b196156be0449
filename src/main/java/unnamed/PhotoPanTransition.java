/*
 * Frame effect that plays two phases over one render ratio for the first photo in items. reset
 * picks an animator: landscape for images wider than 1.2:1, otherwise a centred zoom from 1.0 to
 * 1.05. setBounds stores the output rectangle and, on the first call, creates a pan in a random
 * direction. renderFrame runs the animator over the first half and the pan over the second.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

public final class PhotoPanTransition extends FrameEffect {

    public final float baseScale = 1.0f;
    public final float zoomScale = 1.05f;
    public ImageFrame currentItem;
    public RectOffsetEvaluator panner;
    public RectInterpolator effect;
    public float splitRatio = 0.50f;

    @Override
    public final void reset() {
        currentItem = items == null ? null
                : items.size() > 0 ? (ImageFrame) items.get(0) : null;
        if (currentItem == null || currentItem.source == null) {
            return;
        }

        Bitmap bitmap = currentItem.source.bitmap;

        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        // Width over height, so a 1600x1200 photo (1.33) takes the landscape path, while a
        // 1400x1200 one (1.17) takes the centred zoom.
        boolean portrait = aspectRatio <= 1.2f;
        boolean landscape = !portrait;
        if (landscape) {
            effect = new LandscapeFrameAnimator(currentItem.imageRect, currentItem.destRect, bounds);
        } else {
            effect = new CenterFitRectAnimator(currentItem.imageRect, currentItem.destRect,
                    bounds, baseScale, zoomScale);
        }
        effect.interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {

        bounds.set(left, top, right, bottom);

        RectF imageRect = new RectF(bounds);
        if (panner == null) {
            // pick one of four pan directions at random
            int direction = (int) (Math.random() * 4);
            switch (direction) {
                case 0:
                    panner = new RectOffsetEvaluator(bounds, 1f, 0f);
                    break;
                case 1:
                    panner = new RectOffsetEvaluator(bounds, -1f, 0f);
                    break;
                case 2:
                    panner = new RectOffsetEvaluator(bounds, 0f, 1f);
                    break;
                case 3:
                    panner = new RectOffsetEvaluator(bounds, 0f, -1f);
                    break;
            }
            panner.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            // Later calls keep the chosen direction and point the pan's start at the same bounds
            // object, recomputing at the last fraction.
            panner.startRect = bounds;
            panner.interpolateRect(panner.interpolatedFraction);
        }

        // Updated only if reset already ran; a later reset builds the animator from the stored
        // bounds.
        if (effect != null) {
            effect.updateRect(bounds);
        }
    }

    @Override
    public final int getDuration() {
        return 1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void renderFrame(GlCanvas canvas, float ratio) {

        if (effect == null || currentItem == null || currentItem.source == null) {
            return;
        }

        if (ratio < splitRatio) {
            // Rescales the first part to 0..1; with splitRatio 0.5, ratio 0.4 gives 0.8.
            effect.setProgress(ratio / splitRatio);
            canvas.drawBitmap(currentItem.destRect, bounds, currentItem.source);
        } else {
            // The second half is rescaled the same way; ratio 0.75 becomes 0.5 of the pan.
            ratio = (ratio - splitRatio) / (1 - splitRatio);
            RectF panRect = panner.interpolateRect(ratio);
            canvas.drawBitmap(currentItem.destRect, panRect, currentItem.source);
        }
    }
}
