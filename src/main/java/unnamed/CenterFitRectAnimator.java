/*
 * Animates a rectangle that stays centred on startRect's centre while its size moves between two
 * sizes. updateRect center-crop fits startRect into the frame, gives the full fit size to the end
 * with the larger ratio, and shrinks the other end by the ratio of the two. It then reapplies the
 * stored fraction. interpolateRect eases the fraction and writes the result into the shared
 * endRect.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public final class CenterFitRectAnimator extends RectInterpolator {
    public final RectF fitRect = new RectF();
    public final float startRatio;
    public final float endRatio;
    public float centerX;
    public float centerY;
    public float startWidth;
    public float startHeight;
    public float endWidth;
    public float endHeight;

    public CenterFitRectAnimator(Rect startRect, RectF finalRect, RectF frameRect, float startRatio, float endRatio) {
        super(startRect, finalRect);
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        updateRect(frameRect);
    }

    @Override
    public final RectF interpolateRect(float fraction) {
        // The fraction is kept as given, so updateRect eases it only once.
        this.fraction = fraction;
        float eased = interpolator.getInterpolation(fraction);

        float width = AnimationMath.interpolate(endWidth, startWidth, eased, startWidth);
        float height = AnimationMath.interpolate(endHeight, startHeight, eased, startHeight);

        // endRect is overwritten and returned on every call, so callers receive the same object
        // each frame, not a copy.
        endRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        return endRect;
    }

    @Override
    public final void updateRect(RectF frameRect) {
        Rect fitRectInt = CropRectCalculator.centerCropRect(
                startRect.width(), startRect.height(),
                frameRect.width(), frameRect.height()
        );
        fitRect.set(fitRectInt);

        centerX = startRect.centerX();
        centerY = startRect.centerY();

        if (startRatio >= endRatio) {
            endWidth = fitRect.width();
            endHeight = fitRect.height();

            // Example: with a 400x300 fit, startRatio 1.5 and endRatio 1.2, the end size is
            // 400x300, the ratio is 0.8, and the start size becomes 320x240.
            float ratio = endRatio / startRatio;

            startHeight = ratio * endHeight;
            startWidth = ratio * endWidth;
        } else {
            startWidth = fitRect.width();
            startHeight = fitRect.height();

            float ratio = startRatio / endRatio;
            endHeight = ratio * startHeight;
            endWidth = ratio * startWidth;
        }

        // Reapplying the current fraction makes endRect reflect the new sizes at once, including
        // the first call from the constructor.
        interpolateRect(fraction);
    }
}
