package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview.ZoomLayout;

/**
 * Touch listener of the photo editor's ZoomLayout: every event goes to the pinch detector; a touch
 * down reports a tap on empty space (setTouch(1)); one finger pans the zoomed work area while the
 * scale is above 1.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout zoom;
    public final ScaleGestureDetector detector;
    public float startX;
    public float startY;

    public ZoomTouchListener(ZoomLayout zoom, ScaleGestureDetector detector) {
        this.zoom = zoom;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                zoom.setTouch(1);
                startX = event.getX() - zoom.getPrevDx();
                startY = event.getY() - zoom.getPrevDy();
                zoom.touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoom.touchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoom.touchMode == 1 && zoom.touchEnabled && zoom.scale > 1 && event.getPointerCount() == 1) {
                    zoom.setDx(event.getX() - startX);
                    zoom.setDy(event.getY() - startY);
                    applyTranslation();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoom.touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zoom.prevDx = zoom.dx;
                zoom.prevDy = zoom.dy;
                zoom.touchMode = 0;
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        if (zoom.scale <= 1) {
            zoom.dx = zoom.dy = zoom.prevDx = zoom.prevDy = 0;
            applyTranslation();
        }
        return true;
    }

    /**
     * The pan is kept within the part of the scaled work area that lies outside the layout.
     */
    public void applyTranslation() {
        View child = zoom.getChildAt(0);
        if (child == null) {
            return;
        }
        float maxX = child.getWidth() * (zoom.scale - 1) / 2f;
        float maxY = child.getHeight() * (zoom.scale - 1) / 2f;
        zoom.dx = Math.max(-maxX, Math.min(maxX, zoom.dx));
        zoom.dy = Math.max(-maxY, Math.min(maxY, zoom.dy));
        zoom.translateX = zoom.dx;
        zoom.translateY = zoom.dy;
        child.setTranslationX(zoom.translateX);
        child.setTranslationY(zoom.translateY);
    }
}
