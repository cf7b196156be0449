/*
 * Callback contract for the press, move and release phases of a touch on a LabelView, each
 * receiving the view and its MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public interface LabelTouchListener {
    void onLabelPress(LabelView view, MotionEvent motionEvent);
    void onLabelMove(LabelView view, MotionEvent motionEvent);
    void onLabelRelease(LabelView view, MotionEvent motionEvent);
}
