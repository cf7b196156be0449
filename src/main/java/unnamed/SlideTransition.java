/*
 * A two-clip transition driven by decelerated progress. The previous clip is drawn on a canvas
 * whose scale falls from 1 toward 0, with its own size shrinking toward 0.7. The next clip is then
 * drawn at full size, offset from the edge chosen by direction, and its offset shrinks to zero as
 * progress reaches 1. Directions 0 and 1 slide horizontally from opposite sides, and 3 and 2 slide
 * vertically. Any other direction draws only the previous clip.
 */
package unnamed;

import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

public final class SlideTransition extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {
    public final int direction;
    public final float startScale = 1.0f;       //range 1f to 0.7f
    public final float endScale = 0.7f;
    public final DecelerateInterpolator interpolator;
    
    public SlideTransition(int direction, int duration) {
        super();
        this.direction = direction;
        // With a factor of 1, the curve is 1-(1-t)^2. Progress 0.5 gives 0.75, so most of the
        // movement happens early.
        interpolator = new DecelerateInterpolator(1f);
        count = duration;
    }

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        float factor = 1.0f;
        // If the interpolation throws, nothing is drawn for this frame.
        try {
            factor = interpolator.getInterpolation(progress);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        RectF cropBounds = bounds;
        try {
            canvas.setCropRect(0, 0,
                    cropBounds.width(), cropBounds.height(),
                    previous.scaleMode);

            canvas.clearLayers();
            // Example: progress 0.5 gives factor 0.75, which gives a canvas scale of 0.25.
            float scale = 1.f - factor;
            canvas.setScale(scale);
            float previousScale = AnimationMath.interpolate(endScale, startScale, factor, startScale);


            previous.draw(canvas, previousScale);
            canvas.onResume();

            float offsetX = 0, offsetY = 0;

            // the next clip slides in from the edge picked by direction
            if (direction == 1) {
                canvas.clearLayers();
                // Example: a width of 1000 and factor 0.75 give an offset of -250 here and +250
                // for direction 0. Both reach 0 when factor is 1.
                offsetX = (factor - 1) * cropBounds.width();
                canvas.setOffset(offsetX, offsetY);
            } else if (direction  == 0) {
                canvas.clearLayers();
                offsetX = (1 - factor) * cropBounds.width();
                canvas.setOffset(offsetX, offsetY);
            } else if (direction  == 3) {
                canvas.clearLayers();
                offsetY = (1 - factor) * cropBounds.height();
                canvas.setOffset(offsetX, offsetY);
            } else if (direction  == 2) {
                canvas.clearLayers();
                offsetY = (factor - 1) * cropBounds.height();
                canvas.setOffset(offsetX, offsetY);
            } else {
                // Returning here skips drawing the next clip and the second onResume.
                return;
            }
            next.draw(canvas, 1f);

            canvas.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onReset() {
        // Only the next clip is reset here; the previous clip is left as it is.
        next.onReset();
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }

}
