package videoeditor.musicvideomaker.mvedit.viewmv.labelview;

import android.view.MotionEvent;

import unnamed.LabelTouchListener;

/**
 * The scale/rotate corner icon: while it is dragged, the current sticker is zoomed and rotated
 * about its centre so that the corner follows the finger.
 */
public class LabelScaleListener implements LabelTouchListener {
    @Override
    public void onLabelPress(LabelView view, MotionEvent motionEvent) {
    }

    @Override
    public void onLabelMove(LabelView view, MotionEvent motionEvent) {
        view.zoomAndRotateCurrentSticker(motionEvent);
    }

    @Override
    public void onLabelRelease(LabelView view, MotionEvent motionEvent) {
    }
}
