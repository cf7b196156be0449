/*
 * Turns pinch gestures into a zoom scale for a photo editor. The layout is its own
 * ScaleGestureDetector listener and hands the detector to a ZoomTouchListener installed as its
 * touch handler. Each scale event multiplies the stored scale, clamps it to 1..8 and pushes it
 * into the activity's labelView. setTouch handles touch-down by updating the sticker border and
 * menus, but only when no panel is open. Both paths need listener to be a
 * PhotoEditorStickerListener whose target is the editor activity.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;

import unnamed.PhotoEditorBinding;
import unnamed.PhotoEditorStickerListener;
import unnamed.ZoomListener;
import unnamed.ZoomTouchListener;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float dx = 0, dy = 0;
    public boolean touchEnabled = true;
    public float lastScaleFactor = 0;
    public int touchMode = 1;
    public float prevDx = 0,prevDy = 0;
    public float scale = 1, translateX = 0, translateY = 0;
    public ZoomListener listener;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector gestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new ZoomTouchListener(this, gestureDetector));
    }

    public void setTouch(final int mode) {
        // With no listener set, touch modes are ignored; only mode 1 has any effect.
        if (listener == null) return;
        switch (mode){
            case 1:
                // The cast throws ClassCastException if the listener is any other ZoomListener
                // type.
                PhotoEditorMVActivity activity = ((PhotoEditorStickerListener) listener).target;
                if (!activity.isAnyPanelOpen()) {
                    LogUtils.e("onTouchDown");
                    activity.setStickerBorderVisible(false);
                    if (activity.hasCurrentSticker()) {
                        // With a sticker selected the text tool menu is shown, otherwise every
                        // menu is hidden.
                        activity.showMenu(R.id.layoutEditTextTool);
                    } else {
                        activity.hideAllMenus();
                    }
                }
                break;
        }
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setEnableTouch(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("ZoomLayout", "onScale" + scaleFactor);
        // An event whose factor sign differs from the previous one is dropped and clears
        // lastScaleFactor, so the following event is applied normally.
        if (this.lastScaleFactor != 0f && Math.signum(scaleFactor) != Math.signum(this.lastScaleFactor)) {
            this.lastScaleFactor = 0;
        } else {
            scale *= scaleFactor;
            // Clamped to 1..8; e.g. scale 6 times factor 1.5 gives 9, stored as 8, and 1 times 0.8
            // gives 0.8, stored as 1.
            scale = Math.max(1, Math.min(scale, 8));
            if (listener != null)
                ((PhotoEditorBinding) ((PhotoEditorStickerListener) listener).target.binding).labelView.setZoomLayoutScale(scale);
            this.lastScaleFactor = scaleFactor;
        }
        if (listener != null)
            LogUtils.e("SCALE FACTOR X: " + this.lastScaleFactor);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleBegin");
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleEnd");
        if (listener != null)
            LogUtils.e("onScaleFinished: " + this.lastScaleFactor);
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    /**
     * Overwrites the accumulated scale without clamping; the next onScale multiplies from this
     * value and then clamps.
     */
    public void setLastScale(float scale) {
        this.scale = scale;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }
}
