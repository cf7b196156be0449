/*
 * Draws text with an outline by running the normal text draw twice on the same paint. The first
 * pass strokes the glyphs in strokeColor and the second fills them in the normal text colour.
 * Stroke colour, width and an orientation value come from XML attributes, and each setter triggers
 * a redraw.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.photoediting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import videoeditor.musicvideomaker.mvedit.R;

public class StrokeTextView extends AppCompatTextView
{
    public TextPaint strokePaint;
    public int strokeColor = Color.BLACK;
    public int strokeWidth;
    public int savedTextColor;
    public int gradientOrientation;

    public StrokeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // This is the view's own paint, so changing its style and width here changes how
        // super.onDraw renders the glyphs.
        strokePaint = getPaint();
        if (attrs != null)
        {
            // The indexes 0, 1 and 2 read below follow the order of entries in this array.
            TypedArray a= context.obtainStyledAttributes(attrs,new int[] {
                            2114060291,
                            R.attr.strokeColor,
                            R.attr.strokeWidth
            });
            strokeColor = a.getColor(1, Color.BLACK);
            strokeWidth = a.getDimensionPixelSize(2, 0);
            gradientOrientation = a.getInt(0, 0);
            // strokeColor already holds this value, so this call does not invalidate, while
            // setStrokeWidth always does.
            setStrokeColor(strokeColor);
            setStrokeWidth(strokeWidth);
            setGradientOrientation(gradientOrientation);
            a.recycle();
        }
    }

    public void setStrokeWidth(final int strokeWidth)
    {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(final int color)
    {
        if (strokeColor != color)
        {
            strokeColor = color;
            invalidate();
        }
    }

    public void setGradientOrientation(final int orientation)
    {
        if (gradientOrientation != orientation)
        {
            gradientOrientation = orientation;
            invalidate();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // A width of 0 or less skips the outline pass and draws only the plain fill.
        if (strokeWidth > 0)
        {
            // The current text colour is saved so it can be restored after the outline pass has
            // temporarily replaced it.
            savedTextColor = getCurrentTextColor();
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Resetting the width, colour and fill style before the second draw lets the fill sit
            // on top of the stroke, leaving the stroke visible only outside the glyph edges.
            strokePaint.setStrokeWidth(0);
            setTextColor(savedTextColor);
            strokePaint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
