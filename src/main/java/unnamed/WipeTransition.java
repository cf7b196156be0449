package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

/**
 * The next clip is drawn through a BetweenLinesFilter over the previous one, inside a band that
 * grows until it covers the frame. Kind 0 sweeps from left to right, 1 opens a horizontal band
 * from the middle, 2 a vertical one, 3 sweeps diagonally from the bottom left, 4 opens a diagonal
 * band from the middle and 5 sweeps from top to bottom.
 */
public final class WipeTransition extends TransitionSegment<SingleBitmapSegment, SingleBitmapSegment> {
    public final int kind;
    public final BetweenLinesFilter filter = new BetweenLinesFilter();

    public WipeTransition(int kind, int duration) {
        super();
        this.kind = kind;
        count = duration;
    }

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        canvas.clearLayers();
        previous.draw(canvas, 1f);
        canvas.onResume();

        ImageFrame frame = next.segmentData;
        if (frame == null || !next.prepare(canvas)) {
            return;
        }
        // The lines are in clip space, -1 to 1 across the frame; the first one sits just outside
        // the frame so the band starts empty.
        switch (kind) {
            case 0:
                setLines(false, 0f, -1.001f, -1.001f + 2.002f * progress);
                break;
            case 1:
                setLines(true, 0f, -1.001f * progress, 1.001f * progress);
                break;
            case 2:
                setLines(false, 0f, -1.001f * progress, 1.001f * progress);
                break;
            case 3:
                setLines(true, -1f, -2.001f, -2.001f + 4.002f * progress);
                break;
            case 4:
                setLines(true, 1f, -2.001f * progress, 2.001f * progress);
                break;
            default:
                setLines(true, 0f, 1.001f, 1.001f - 2.002f * progress);
                break;
        }
        BitmapTexture texture = frame.source;
        filter.viewport.set(0, 0, canvas.width, canvas.height);
        filter.init();
        filter.applyViewport();
        RectF src = frame.destRect;
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        filter.draw(progress, texture.textureId,
                new Rect((int) src.left, (int) src.top, (int) src.right, (int) src.bottom),
                new RectF(0, 0, texture.width, texture.height),
                new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom));
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public final void setLines(boolean slopeExists, float slope, float intercept1, float intercept2) {
        filter.isSlopeExisted = slopeExists;
        filter.slope1 = slope;
        filter.slope2 = slope;
        filter.intercept1 = intercept1;
        filter.intercept2 = intercept2;
    }

    @Override
    public final void onReset() {
        next.onReset();
    }
}
