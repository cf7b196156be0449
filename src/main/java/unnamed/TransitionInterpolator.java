/*
 * Maps a list item type to a ConstraintLayout transition interpolator and evaluates it at the
 * given input, building the interpolator anew on each call.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class TransitionInterpolator implements Interpolator, ListDataAdapter.ItemTypeListener {
    public final int type;

    public TransitionInterpolator(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float input) {
        // Types 0 to 3 and 5 pass through unchanged, type 4 becomes 6, and any other type, such as
        // 6 or -1, becomes 4.
        switch (type) {
            case 0:
                return Transition.getInterpolator(0, null).getInterpolation(input);
            case 1:
                return Transition.getInterpolator(1, null).getInterpolation(input);
            case 2:
                return Transition.getInterpolator(2, null).getInterpolation(input);
            case 3:
                return Transition.getInterpolator(3, null).getInterpolation(input);
            case 4:
                return Transition.getInterpolator(6, null).getInterpolation(input);
            case 5:
                return Transition.getInterpolator(5, null).getInterpolation(input);
            default:
                return Transition.getInterpolator(4, null).getInterpolation(input);
        }
    }
}
