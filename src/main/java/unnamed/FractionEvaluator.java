package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Base of the rect animators: maps a fraction (0..1), eased by interpolator, to a value.
 * interpolator starts linear, because subclasses already evaluate in their constructors.
 */
public abstract class FractionEvaluator {
    public TimeInterpolator interpolator = new LinearInterpolator();

    public abstract Object interpolate(float fraction);
}
