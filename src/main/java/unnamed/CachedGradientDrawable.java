/*
 * A GradientDrawable that records the last alpha, color and corner radius set through it in public
 * fields. getAlpha and getCornerRadius return these stored copies rather than asking the
 * superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

public final class CachedGradientDrawable extends GradientDrawable {

    /**
     * Starts at 0, so getAlpha reports 0 until setAlpha is called, whatever alpha the drawable
     * really has.
     */
    public int alpha = 0;

    public int color = 0;

    public float cornerRadius = 0;

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void setAlpha(final int alpha) {
        super.setAlpha(alpha);
        this.alpha = alpha;
    }

    @Override
    public void setBounds(@NonNull final Rect bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void setColor(final int argb) {
        super.setColor(argb);
        color = argb;
    }

    @Override
    public void setCornerRadius(final float radius) {
        super.setCornerRadius(radius);
        cornerRadius = radius;
    }

    @Override
    public void setSize(final int width, final int height) {
        super.setSize(width, height);
    }
}
