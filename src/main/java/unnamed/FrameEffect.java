/*
 * Base type for an effect drawn onto a GlCanvas: subclasses take bounds, render a frame at a given
 * progress, report a duration, reset and release.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

public abstract class FrameEffect {
    public final ArrayList items = new ArrayList<>();
    public final RectF bounds = new RectF();

    public abstract void release();

    public abstract int getDuration();

    public abstract void reset();

    public abstract void renderFrame(GlCanvas canvas, float progress);

    public abstract void setBounds(int left, int top, int right, int bottom);
}
