/*
 * Each frame draws the previous clip over the whole frame, then draws the next clip inside a
 * centred window that grows with eased progress. The crop is put back to the full bounds
 * afterwards.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

/**
 * The next clip shows through a window that opens from the centre until it covers the frame.
 */
public final class RevealTransition extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public RevealTransition(int duration) {
        super();
        // The duration passed in is kept in the inherited count field.
        count = duration;
    }

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        // With the default decelerate curve, progress 0.5 gives 0.75, so a 1000 px wide frame gets
        // a 750 px window starting at centerX minus 375.
        float factor = interpolator.getInterpolation(progress);
        float width = bounds.width() * factor;
        float height = bounds.height() * factor;

        canvas.clearLayers();
        // The previous clip is drawn uncropped first, so it stays visible around the window.
        previous.draw(canvas, 1f);

        canvas.setCropRect(bounds.centerX() - width / 2, bounds.centerY() - height / 2, width, height,
                next.scaleMode);
        next.draw(canvas, 1f);
        // Resets the crop to the full bounds so that later drawing is not clipped to the reveal
        // window.
        canvas.setCropRect(bounds.left, bounds.top, bounds.width(), bounds.height(), next.scaleMode);
        canvas.onResume();
    }

    @Override
    public final void onReset() {
        next.onReset();
    }
}
