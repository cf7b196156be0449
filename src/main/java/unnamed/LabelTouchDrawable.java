/*
 * Wraps a drawable for a label view and forwards each press, move and release touch event to an
 * optional listener; with no listener set, the events are dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public final class LabelTouchDrawable extends DrawableHolder implements LabelTouchListener {
    public int mode = 0;
    /**
     * Set by the caller after construction; while it is null, all three callbacks do nothing.
     */
    public LabelTouchListener listener;
    public float startX;
    public float startY;
    public final float threshold = 30;

    /**
     * The drawable is handed to DrawableHolder, and the mode given here replaces the field's
     * default of 0.
     */
    public LabelTouchDrawable(Drawable drawable, int mode) {
        super(drawable);
        this.mode = mode;
    }

    @Override
    public final void onLabelPress(LabelView labelView, MotionEvent motionEvent) {
        if (listener != null) {
            listener.onLabelPress(labelView, motionEvent);
        }
    }

    @Override
    public final void onLabelMove(LabelView labelView, MotionEvent motionEvent) {
        if (listener != null) {
            listener.onLabelMove(labelView, motionEvent);
        }
    }

    @Override
    public final void onLabelRelease(LabelView labelView, MotionEvent motionEvent) {
        if (listener != null) {
            listener.onLabelRelease(labelView, motionEvent);
        }
    }
}
