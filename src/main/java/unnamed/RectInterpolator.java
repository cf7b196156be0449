package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Base for evaluators that run from an integer start Rect toward a float end RectF. Subclasses
 * produce the rect for a fraction.
 */
public abstract class RectInterpolator extends FractionEvaluator {
    public final Rect startRect;
    public final RectF endRect;
    public float fraction;

    public abstract void updateRect(RectF targetRect);

    @Override
    public abstract RectF interpolate(float fraction);

    public RectInterpolator(Rect startRect, RectF endRect) {
        this.endRect = endRect;
        this.startRect = startRect;
    }
}
