/*
 * Pans a fixed-size window across a center-crop fit of startRect into a frame enlarged by the
 * absolute value of scaleX; scaleY is always 0, so nothing moves vertically. updateRect places the
 * start window at the fit's left edge, right edge or centre according to the sign of scaleX, and
 * stores the full travel as offsets. interpolateRect shifts the window by the eased share of that
 * travel.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public final class SlideRectAnimator extends RectInterpolator {
    public final RectF fullRect = new RectF();
    public final RectF startWindow = new RectF();
    public final float scaleX;
    public final float scaleY;
    public float offsetY;
    public float offsetX;

    public SlideRectAnimator(Rect startRect, RectF endRect, RectF frameRect, float scaleX) {
        super(startRect, endRect);

        this.scaleX = scaleX;
        this.scaleY = 0;

        updateRect(frameRect);
    }

    @Override
    public final RectF interpolateRect(float fraction) {
        this.fraction = interpolator.getInterpolation(fraction);

        // Resetting from startWindow each call keeps the offsets from accumulating across frames.
        endRect.set(startWindow);
        endRect.offset(offsetX * this.fraction, offsetY * this.fraction);
        return endRect;
    }

    @Override
    public final void updateRect(RectF frameRect) {
        int startWidth = startRect.width();
        int startHeight = startRect.height();

        // Example: a 1000x500 frame with scaleX 0.2 targets 1200x500. If the fit is 1200 wide, the
        // window is 1000 wide and starts at fullRect.left, with offsetX 200. At eased fraction 1
        // it reaches fullRect.right; a negative scaleX starts at the right and moves left.
        float endWidth = frameRect.width() * (1 + Math.abs(scaleX));
        float endHeight = frameRect.height() * (1 + Math.abs(scaleY));

        Rect fullRectInt = CropRectCalculator.centerCropRect(startWidth, startHeight, endWidth, endHeight);
        fullRect.set(fullRectInt);

        float width = fullRect.width() / (1 + Math.abs(scaleX));
        float height = fullRect.height() / (1 + Math.abs(scaleY));

        endRect.set(0, 0, width, height);

        if (scaleX > 0) {
            endRect.offsetTo(fullRect.left, endRect.top);
        } else if (scaleX < 0) {
            endRect.offsetTo(fullRect.right - endRect.width(), endRect.top);
        } else {
            endRect.offsetTo(fullRect.centerX() - endRect.width() / 2, endRect.top);
        }

        if (scaleY > 0) {
            endRect.offsetTo(endRect.left, fullRect.top);
        } else if (scaleY < 0) {
            endRect.offsetTo(endRect.left, fullRect.bottom - endRect.height());
        } else {
            // With scaleY fixed at 0, the window is always centred vertically in fullRect.
            endRect.offsetTo(endRect.left, fullRect.centerY() - endRect.height() / 2);
        }

        startWindow.set(endRect);

        offsetX = endRect.width() * scaleX;
        offsetY = endRect.height() * scaleY;

        interpolateRect(fraction);
    }
}
