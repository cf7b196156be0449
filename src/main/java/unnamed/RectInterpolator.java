/*
 * Abstract base for animating between an integer start rectangle and a float end rectangle.
 * Subclasses supply interpolateRect, and both the evaluator's interpolate and setProgress route to
 * it.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class RectInterpolator extends FractionEvaluator {
    public final Rect startRect;
    public final RectF endRect;
    public float fraction;

    public abstract void updateRect(RectF targetRect);

    public abstract RectF interpolateRect(float fraction);

    @Override
    public final RectF interpolate(float fraction) {
        return interpolateRect(fraction);
    }

    /**
     * Moves the animation to progress (0..1), writing the result into endRect.
     */
    public final void setProgress(float progress) {
        // The returned RectF is discarded here, so only what the subclass does as a side effect
        // counts.
        interpolateRect(progress);
    }

    public RectInterpolator(Rect startRect, RectF endRect) {
        this.endRect = endRect;
        this.startRect = startRect;
    }
}
