/*
 * CropPhotoView fits the photo, passes its mapped corners to setCorners and then calls
 * resetCropWindow; from then on each touch picks a handle on ACTION_DOWN, and each ACTION_MOVE
 * either shifts cropWindowRect through moveWindow or moves its edges through resizeWindow, both
 * clamped to bounds. Ratio changes go through applyAspectRatio, which hands the move to the
 * parent's animation when the parent is a CropPhotoView and otherwise sets the rect at once.
 * onDraw reads bounds, cropWindowRect and cropShape on each invalidate. CropPhotoView reads the
 * public fields cropWindowRect, cropShape, fixedAspectRatio and the ratio parts when it crops.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.photocropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CropRectCalculator;

/**
 * The crop window over the photo: the outside is dimmed, the window has a border (rectangle or
 * oval), thirds guidelines and corner handles. Dragging inside moves it, dragging an edge or a
 * corner resizes it; with a fixed ratio the ratio is kept. The window stays inside the photo's
 * bounds (set through setCorners).
 */
public class CropOverlayView extends View {
    /**
     * Values of handle: NONE means the touch is not taken, MOVE drags the whole window, and the
     * rest name the dragged edge or corner.
     */
    public static final int HANDLE_NONE = 0;
    public static final int HANDLE_MOVE = 1;
    public static final int HANDLE_LEFT = 2;
    public static final int HANDLE_TOP = 3;
    public static final int HANDLE_RIGHT = 4;
    public static final int HANDLE_BOTTOM = 5;
    public static final int HANDLE_LEFT_TOP = 6;
    public static final int HANDLE_RIGHT_TOP = 7;
    public static final int HANDLE_LEFT_BOTTOM = 8;
    public static final int HANDLE_RIGHT_BOTTOM = 9;

    /**
     * The photo's area in this view's coordinates.
     */
    public final RectF bounds = new RectF();
    /**
     * The window in view coordinates, changed in place by the drag methods; while empty, onDraw
     * draws nothing.
     */
    public final RectF cropWindowRect = new RectF();
    public final float[] corners = new float[8];
    public boolean fixedAspectRatio;
    /**
     * Ratio parts; the setters keep each at least 1, so the divisions in resizeWindow never divide
     * by zero.
     */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public CropPhotoView.CropShape cropShape = CropPhotoView.CropShape.RECTANGLE;
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture until ACTION_UP or ACTION_CANCEL.
     */
    public int handle = HANDLE_NONE;
    /**
     * The previous touch point; moveWindow is given the step from it, not the absolute position.
     */
    public float lastX;
    public float lastY;
    public final float density;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density turns the dp sizes into pixels: stroke widths, the 16 dp corner marks, the 24 dp
        // touch radius and the 40 dp minimum window side.
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0x88FFFFFF);
        guidelinePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(0xAA000000);
    }

    public void setAspectRatioX(int aspectRatioX) {
        // A value of 0 or below becomes 1; with a fixed ratio the window is moved to the new ratio
        // at once, animated.
        this.aspectRatioX = Math.max(1, aspectRatioX);
        if (fixedAspectRatio) {
            applyAspectRatio(true);
        }
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = Math.max(1, aspectRatioY);
        if (fixedAspectRatio) {
            applyAspectRatio(true);
        }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            applyAspectRatio(true);
        }
    }

    public void setCropShape(CropPhotoView.CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
        invalidate();
    }

    public RectF getCropWindowRect() {
        return new RectF(cropWindowRect);
    }

    /**
     * The photo's corners (x,y pairs) in this view; their bounding box, kept inside the view, is
     * where the window may go.
     */
    public void setCorners(float[] corners, int viewWidth, int viewHeight) {
        // Exactly 8 values are copied, so a shorter array throws here.
        System.arraycopy(corners, 0, this.corners, 0, 8);
        // The bounding box of the four points works in any corner order; for corners (10,20),
        // (110,20), (10,220), (110,220) it is 10,20 to 110,220.
        float left = Math.min(Math.min(corners[0], corners[2]), Math.min(corners[4], corners[6]));
        float top = Math.min(Math.min(corners[1], corners[3]), Math.min(corners[5], corners[7]));
        float right = Math.max(Math.max(corners[0], corners[2]), Math.max(corners[4], corners[6]));
        float bottom = Math.max(Math.max(corners[1], corners[3]), Math.max(corners[5], corners[7]));
        // Clipping to the view keeps the window on screen even when the photo reaches past the
        // view.
        bounds.set(Math.max(0, left), Math.max(0, top), Math.min(viewWidth, right), Math.min(viewHeight, bottom));
        invalidate();
    }

    /**
     * The window covers the whole photo, or with a fixed ratio the largest centred window of it.
     */
    public void resetCropWindow() {
        // A reset is not animated: the window jumps to its new place.
        if (fixedAspectRatio) {
            applyAspectRatio(false);
        } else {
            setCropWindowRect(bounds);
        }
    }

    public void applyAspectRatio(boolean animate) {
        // Until setCorners has given a non-empty area there is nothing to fit, and the window
        // stays as it is.
        if (bounds.isEmpty()) {
            return;
        }
        // The size is rounded to whole pixels for the calculator; the resulting rect is then
        // shifted by the photo's top-left corner into view coordinates.
        Rect rect = CropRectCalculator.centerCropRect(Math.round(bounds.width()), Math.round(bounds.height()), aspectRatioX, aspectRatioY);
        RectF target = new RectF(rect);
        target.offset(bounds.left, bounds.top);
        // A copy is the start value because cropWindowRect itself is changed in place while the
        // animation runs.
        if (animate && getParent() instanceof CropPhotoView) {
            ((CropPhotoView) getParent()).animateCropWindow(new RectF(cropWindowRect), target);
        } else {
            setCropWindowRect(target);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropWindowRect.isEmpty()) {
            return;
        }
        RectF window = cropWindowRect;
        path.reset();
        // With EVEN_ODD the area inside both the bounds and the window is left unfilled, so only
        // the photo outside the window is dimmed; the view outside bounds is not painted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(bounds, Path.Direction.CW);
        if (cropShape == CropPhotoView.CropShape.OVAL) {
            path.addOval(window, Path.Direction.CW);
        } else {
            path.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(path, backgroundPaint);
        if (cropShape == CropPhotoView.CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            // Thirds of the window: for a window 300 wide starting at 50, the vertical lines fall
            // at 150 and 250.
            float w3 = window.width() / 3f;
            float h3 = window.height() / 3f;
            canvas.drawLine(window.left + w3, window.top, window.left + w3, window.bottom, guidelinePaint);
            canvas.drawLine(window.left + 2 * w3, window.top, window.left + 2 * w3, window.bottom, guidelinePaint);
            canvas.drawLine(window.left, window.top + h3, window.right, window.top + h3, guidelinePaint);
            canvas.drawLine(window.left, window.top + 2 * h3, window.right, window.top + 2 * h3, guidelinePaint);
            canvas.drawRect(window, borderPaint);
        }
        // The signs of dx and dy point each mark inward along both edges from its corner.
        float len = 16 * density;
        drawCorner(canvas, window.left, window.top, len, len);
        drawCorner(canvas, window.right, window.top, -len, len);
        drawCorner(canvas, window.left, window.bottom, len, -len);
        drawCorner(canvas, window.right, window.bottom, -len, -len);
    }

    public void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    public int findHandle(float x, float y) {
        // Corners are tested before edges, so a touch near a corner takes the corner. With density
        // 1 and a window from 100 to 300 on both axes, (110,105) gives LEFT_TOP, (110,200) gives
        // LEFT, (200,200) gives MOVE and (400,200) gives NONE.
        float r = 24 * density;
        RectF w = cropWindowRect;
        boolean nearLeft = Math.abs(x - w.left) <= r;
        boolean nearRight = Math.abs(x - w.right) <= r;
        boolean nearTop = Math.abs(y - w.top) <= r;
        boolean nearBottom = Math.abs(y - w.bottom) <= r;
        boolean inX = x >= w.left - r && x <= w.right + r;
        boolean inY = y >= w.top - r && y <= w.bottom + r;
        if (nearLeft && nearTop) return HANDLE_LEFT_TOP;
        if (nearRight && nearTop) return HANDLE_RIGHT_TOP;
        if (nearLeft && nearBottom) return HANDLE_LEFT_BOTTOM;
        if (nearRight && nearBottom) return HANDLE_RIGHT_BOTTOM;
        if (nearLeft && inY) return HANDLE_LEFT;
        if (nearRight && inY) return HANDLE_RIGHT;
        if (nearTop && inX) return HANDLE_TOP;
        if (nearBottom && inX) return HANDLE_BOTTOM;
        if (w.contains(x, y)) return HANDLE_MOVE;
        return HANDLE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first puts a running animation at its end, so the drag starts from
                // the window's final rect.
                if (getParent() instanceof CropPhotoView) {
                    ((CropPhotoView) getParent()).finishAnimation();
                }
                handle = findHandle(x, y);
                if (handle == HANDLE_NONE) {
                    // Not taking the down event means this view gets no further events of the
                    // gesture.
                    return false;
                }
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    // Stops the parent from taking the drag over as its own gesture while a handle
                    // is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves use the step since the last event; resizes use the finger's position
                // itself.
                if (handle == HANDLE_MOVE) {
                    moveWindow(x - lastX, y - lastY);
                } else if (handle != HANDLE_NONE) {
                    resizeWindow(handle, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = HANDLE_NONE;
                return true;
            default:
                return true;
        }
    }

    public void moveWindow(float dx, float dy) {
        RectF w = cropWindowRect;
        // The step is clamped so the window cannot leave bounds: with bounds.right 500 and w.right
        // 480, a dx of 50 becomes 20.
        dx = Math.max(bounds.left - w.left, Math.min(bounds.right - w.right, dx));
        dy = Math.max(bounds.top - w.top, Math.min(bounds.bottom - w.bottom, dy));
        w.offset(dx, dy);
    }

    /**
     * Moves the dragged edge or corner to the finger. The opposite side stays; with a fixed ratio
     * a corner sets the size from the larger of the two moves, and an edge resizes the other
     * dimension about the window's centre.
     */
    public void resizeWindow(int handle, float x, float y) {
        RectF w = cropWindowRect;
        // The minimum side is 40 dp, but never more than the photo's smaller side, so a small
        // photo still fits a window.
        float min = Math.min(40 * density, Math.min(bounds.width(), bounds.height()));
        // The finger is clamped into bounds first, so no edge can pass the photo.
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        boolean left = handle == HANDLE_LEFT || handle == HANDLE_LEFT_TOP || handle == HANDLE_LEFT_BOTTOM;
        boolean right = handle == HANDLE_RIGHT || handle == HANDLE_RIGHT_TOP || handle == HANDLE_RIGHT_BOTTOM;
        boolean top = handle == HANDLE_TOP || handle == HANDLE_LEFT_TOP || handle == HANDLE_RIGHT_TOP;
        boolean bottom = handle == HANDLE_BOTTOM || handle == HANDLE_LEFT_BOTTOM || handle == HANDLE_RIGHT_BOTTOM;
        // Free ratio: each dragged edge follows the finger but stays at least min from the
        // opposite edge; with min 40 and w.right 300, dragging left to 290 sets left to 260.
        if (!fixedAspectRatio) {
            if (left) w.left = Math.min(x, w.right - min);
            if (right) w.right = Math.max(x, w.left + min);
            if (top) w.top = Math.min(y, w.bottom - min);
            if (bottom) w.bottom = Math.max(y, w.top + min);
            return;
        }
        // For 16:9 this is about 1.78 (width per unit of height).
        float ratio = aspectRatioX / (float) aspectRatioY;
        // Corner drag: the opposite corner is the anchor. Width is the larger of the horizontal
        // move and the vertical move turned into width, capped so both sides fit between anchor
        // and bounds. With ratio 2, anchor (100,100) and finger (250,140), the moves give 150 and
        // 80, so the window is 150 by 75.
        if ((left || right) && (top || bottom)) {
            float anchorX = left ? w.right : w.left;
            float anchorY = top ? w.bottom : w.top;
            float maxW = left ? anchorX - bounds.left : bounds.right - anchorX;
            float maxH = top ? anchorY - bounds.top : bounds.bottom - anchorY;
            float width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
            width = Math.min(width, Math.min(maxW, maxH * ratio));
            // The lower limit is min, unless there is less room than that from the anchor, in
            // which case the room wins.
            width = Math.max(width, Math.min(min, Math.min(maxW, maxH * ratio)));
            float height = width / ratio;
            w.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                    left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
        } else if (left || right) {
            // Edge drag: the other dimension follows from the ratio and stays centred on the
            // current centre, so maxH is twice the gap to the nearer bound; with centerY 200 in
            // bounds 0..300 and ratio 1, width can reach at most 200.
            float anchorX = left ? w.right : w.left;
            float centerY = w.centerY();
            float maxW = left ? anchorX - bounds.left : bounds.right - anchorX;
            float maxH = 2 * Math.min(centerY - bounds.top, bounds.bottom - centerY);
            float width = Math.min(Math.abs(x - anchorX), Math.min(maxW, maxH * ratio));
            width = Math.max(width, Math.min(min, Math.min(maxW, maxH * ratio)));
            float height = width / ratio;
            w.set(left ? anchorX - width : anchorX, centerY - height / 2, left ? anchorX : anchorX + width, centerY + height / 2);
        } else {
            // The top or bottom edge is handled the same way with the axes swapped.
            float anchorY = top ? w.bottom : w.top;
            float centerX = w.centerX();
            float maxH = top ? anchorY - bounds.top : bounds.bottom - anchorY;
            float maxW = 2 * Math.min(centerX - bounds.left, bounds.right - centerX);
            float height = Math.min(Math.abs(y - anchorY), Math.min(maxH, maxW / ratio));
            height = Math.max(height, Math.min(min, Math.min(maxH, maxW / ratio)));
            float width = height * ratio;
            w.set(centerX - width / 2, top ? anchorY - height : anchorY, centerX + width / 2, top ? anchorY : anchorY + height);
        }
    }
}
