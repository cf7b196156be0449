package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * The previous clip grows and fades out while the next one fades in, shrinking from 1.2 times
 * its size to its own.
 */
public final class MixTransition extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {
    public final float maxScale = 1.2f;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public MixTransition(int duration) {
        super();
        count = duration;
    }

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        float factor = interpolator.getInterpolation(progress);

        canvas.clearLayers();
        previous.draw(canvas, 1f + (maxScale - 1f) * factor);
        canvas.onResume();

        canvas.clearLayers();
        canvas.setScale(factor);
        next.draw(canvas, maxScale - (maxScale - 1f) * factor);
        canvas.onResume();
    }

    @Override
    public final void onReset() {
        next.onReset();
    }
}
