/*
 * Measures an image view to the largest size that keeps the drawable's aspect ratio within the
 * spec sizes. It records the chosen width and height so callers can read them back through
 * getScaleSize.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
    public int scaledHeight = 0;
    public int scaledWidth = 0;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A zero intrinsic side would divide by zero in the ratios below, so measuring falls back
        // to the default.
        if (d.getIntrinsicHeight() == 0 || d.getIntrinsicWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Portrait drawables fill the height, then shrink to fit the width. Others fill the width,
        // then shrink to fit the height.
        // For example, a 600x1200 drawable with 500x800 specs measures 400x800.
        if (d.getIntrinsicWidth() < d.getIntrinsicHeight()) {
            scaledHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Integer arithmetic truncates, so results can be one pixel short of the exact ratio.
            scaledWidth = scaledHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
            if (scaledWidth > MeasureSpec.getSize(widthMeasureSpec)) {
                scaledWidth = MeasureSpec.getSize(widthMeasureSpec);
                scaledHeight = (scaledWidth * d.getIntrinsicHeight()) / d.getIntrinsicWidth();
            }
        } else {
            // Square drawables also take this branch; e.g. a 1200x600 drawable with 500x800 specs
            // measures 500x250.
            scaledWidth = MeasureSpec.getSize(widthMeasureSpec);
            scaledHeight = (scaledWidth * d.getIntrinsicHeight()) / d.getIntrinsicWidth();
            if (scaledHeight > MeasureSpec.getSize(heightMeasureSpec)) {
                scaledHeight = MeasureSpec.getSize(heightMeasureSpec);
                scaledWidth = (scaledHeight * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
            }
        }
        // Only spec sizes are used, never the spec modes, so an UNSPECIFIED spec of size 0 yields
        // 0 on that side.
        setMeasuredDimension(scaledWidth, scaledHeight);
    }

    /**
     * Returns the sizes from the last measure that used the aspect ratio; fallback measures leave
     * them unchanged, and they are 0 before any such pass.
     */
    public int[] getScaleSize() {
        return new int[]{scaledWidth, scaledHeight};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
