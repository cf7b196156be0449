package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Pans a wide photo: a window of the frame's shape, 10% smaller than the centre crop, moves from
 * the crop's left edge to its right edge.
 */
public final class LandscapeFrameAnimator extends RectInterpolator {
    public final RectF fromRect = new RectF();
    public final RectF toRect = new RectF();

    public LandscapeFrameAnimator(Rect startRect, RectF endRect, RectF frameRect) {
        super(startRect, endRect);
        updateRect(frameRect);
    }

    @Override
    public final RectF interpolateRect(float fraction) {
        // The fraction is kept as given, so updateRect eases it only once.
        this.fraction = fraction;
        float eased = interpolator.getInterpolation(fraction);
        endRect.set(fromRect.left + (toRect.left - fromRect.left) * eased,
                fromRect.top + (toRect.top - fromRect.top) * eased,
                fromRect.right + (toRect.right - fromRect.right) * eased,
                fromRect.bottom + (toRect.bottom - fromRect.bottom) * eased);
        return endRect;
    }

    @Override
    public final void updateRect(RectF frameRect) {
        Rect crop = CropRectCalculator.centerCropRect(startRect.width(), startRect.height(),
                frameRect.width(), frameRect.height());
        float width = crop.width() * 0.9f;
        float height = crop.height() * 0.9f;
        float top = crop.exactCenterY() - height / 2;
        fromRect.set(crop.left, top, crop.left + width, top + height);
        toRect.set(crop.right - width, top, crop.right, top + height);
        interpolateRect(fraction);
    }
}
