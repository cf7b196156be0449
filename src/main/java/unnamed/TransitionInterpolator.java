package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

/**
 * Selects a Transition curve by type: 0 to 5 each map to their own curve, any other value to the
 * default one.
 */
public final class TransitionInterpolator implements Interpolator, ListDataAdapter.ItemTypeListener {
    public final int type;

    public TransitionInterpolator(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (type) {
            case 0:
                return Transition.c(input);
            case 1:
                return Transition.d(input);
            case 2:
                return Transition.a(input);
            case 3:
                return Transition.b(input);
            case 4:
                return Transition.g(input);
            case 5:
                return Transition.h(input);
            default:
                return Transition.e(input);
        }
    }
}
