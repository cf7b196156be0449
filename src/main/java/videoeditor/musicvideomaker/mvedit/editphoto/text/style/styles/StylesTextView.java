/*
 * Draws outlined text: onDraw renders the view once normally, then once with a stroked paint in
 * strokeColor and strokeWidth, then once filled in mTextColor, so the fill lands on top of the
 * outline. Callers set those public fields, or mTextColor through setmTextColor, before the next
 * draw.
 */
package videoeditor.musicvideomaker.mvedit.editphoto.text.style.styles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom text view with stroke.
 */
public class StylesTextView extends TextView {
    public int strokeColor = Color.WHITE;
    public float strokeWidth = 0;
    public int mTextColor = Color.WHITE;

    public StylesTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = getPaint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // With the default strokeWidth of 0, the stroke pass uses Android's hairline mode, a
        // one-pixel outline, rather than drawing no outline.
        paint.setStrokeMiter(0);
        setTextColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(mTextColor);
        super.onDraw(canvas);
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }
}
