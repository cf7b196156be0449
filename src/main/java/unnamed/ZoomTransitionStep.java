/*
 * Each frame clears the colour buffer and draws the next segment at a scale interpolated between
 * 1.05 and 1.0. It then draws the previous segment at a scale interpolated between 1.15 and 1.10,
 * with the canvas scale set to 1 - ratio. count holds the duration given to the constructor. Each
 * of the three stages has its own catch, so a failure logs and ends the frame at that stage.
 */
package unnamed;

import android.opengl.GLES20;

import com.blankj.utilcode.util.LogUtils;

/**
 * Transition step that zooms both layers while drawing them one after the other.
 */
public final class ZoomTransitionStep extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {

    public final float zoomInScale = 1.10f;
    public final float zoomOutScale = 1.15f;

    public final float baseScale = 1f;
    public final float peakScale = 1.05f;

    public ZoomTransitionStep(int durationMs) {
        count = durationMs;
    }


    @Override
    public final void applyValue(GlCanvas canvas, float ratio) {

        float updatedScale;

        try {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            updatedScale = AnimationMath.interpolate(peakScale, baseScale, ratio, baseScale);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.getMessage());
            return;
        }

        float previousScale;
        try {
            next.draw(canvas, updatedScale);
            previousScale = AnimationMath.interpolate(zoomOutScale, zoomInScale, ratio, zoomInScale);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.getMessage());
            return;
        }

        // Falls from 1 to 0 over the transition; at ratio 0.25 the canvas scale is 0.75.
        float scaleProgress = (1 - ratio);

        try {
            // The previous segment is prepared only here, after the next one has been drawn, and
            // onResume closes its draw.
            previous.prepare(canvas);
            canvas.clearLayers();
            canvas.setScale(scaleProgress);
            previous.draw(canvas, previousScale);
            canvas.onResume();
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.getMessage());
        }
    }

    @Override
    public final void release() {
    }
}
