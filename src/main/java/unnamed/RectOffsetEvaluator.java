/*
 * Slides a rectangle by a fraction of its own size. The interpolator field eases the fraction, and
 * the start rect is then offset by its width and height times that eased fraction times xFactor
 * and yFactor.
 */
package unnamed;

import android.graphics.RectF;

public final class RectOffsetEvaluator extends FractionEvaluator {
    public float interpolatedFraction;
    public RectF startRect;
    public final RectF resultRect;
    public final float xFactor;
    public final float yFactor;

    public RectOffsetEvaluator(RectF startRect, float xFactor, float yFactor) {
        this.startRect = startRect;
        this.resultRect = new RectF();
        this.xFactor = xFactor;
        this.yFactor = yFactor;
    }

    @Override
    public final Object interpolate(float fraction) {
        // not supported here, interpolateRect does the work
        throw null;
    }

    /**
     * Example: start 0,0,100,50 with xFactor 1, yFactor 0 and an eased fraction of 0.5 gives
     * 50,0,150,50. resultRect is reused, so each call overwrites the rect returned by the previous
     * call.
     */
    public final RectF interpolateRect(float fraction) {
        this.interpolatedFraction = interpolator.getInterpolation(fraction);
        RectF rectF = this.resultRect;
        rectF.set(this.startRect);
        rectF.offset(
                (this.startRect.width() * this.interpolatedFraction * this.xFactor),
                (this.startRect.height() * this.interpolatedFraction * this.yFactor)
        );
        return rectF;
    }
}
