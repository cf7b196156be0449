/*
 * Each frame draws the previous clip fully, then the next clip on a fresh layer at opacity
 * progress, so at 0.5 it half covers the previous one. The duration goes into count.
 */
package unnamed;

/**
 * The next clip fades in over the previous one.
 */
public final class FadeTransition extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {

    public FadeTransition(int duration) {
        super();
        count = duration;
    }

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        canvas.clearLayers();
        previous.draw(canvas, 1f);
        canvas.onResume();

        canvas.clearLayers();
        canvas.setScale(progress);
        next.draw(canvas, 1f);
        canvas.onResume();
    }

    @Override
    public final void onReset() {
        // Only the incoming clip is reset.
        next.onReset();
    }
}
