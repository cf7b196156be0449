package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * A text sticker. Its size is the intrinsic size of its box drawable; the text is laid out in
 * textRect, shrunk until it fits the box, and drawn over the optional rounded background, first as
 * a stroke pass and then as a fill in textColor.
 */
public class TextSticker extends ImageTransformer {
    public final Context context;
    public Drawable drawable;
    public CachedGradientDrawable background;
    public final Rect drawableRect = new Rect();
    public final Rect textRect = new Rect();
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout staticLayout;
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSizeSp;
    public float textSizePx;
    public int textColor = Color.WHITE;
    public Typeface typeface;
    public boolean strokeEnabled;
    public int strokeColor = Color.BLACK;
    public float strokeWidth;
    public float shadowRadius;
    /**
     * The shadow colour as last set through this class; Paint reports it only from API 29.
     */
    public int shadowColor = Color.BLACK;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStrikeThrough;
    /**
     * Text is never shrunk below this size while fitting the box.
     */
    public float minTextSizePx = 6;

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        drawableRect.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        textPaint.setColor(textColor);
    }

    /**
     * The background becomes the box too, so the border sliders' width and height resize the
     * sticker.
     */
    public void applyBackground(CachedGradientDrawable background) {
        this.background = background;
        this.drawable = background;
        drawableRect.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
    }

    /**
     * Rebuilds the text layout in textRect, starting at textSizePx and shrinking by 1 px until the
     * text fits the box height.
     */
    public void updateTextLayout() {
        typeface = textPaint.getTypeface();
        if (textSizePx <= 0) {
            textSizePx = textPaint.getTextSize();
        }
        int width = Math.max(1, textRect.width());
        CharSequence content = text == null ? "" : text;
        float size = textSizePx;
        textPaint.setTextSize(size);
        staticLayout = buildLayout(content, width);
        while (staticLayout.getHeight() > textRect.height() && size > minTextSizePx) {
            size -= 1;
            textPaint.setTextSize(size);
            staticLayout = buildLayout(content, width);
        }
    }

    private StaticLayout buildLayout(CharSequence content, int width) {
        return StaticLayoutHelper.buildLayout(content, content.length(), textPaint, width)
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            background.setBounds(drawableRect);
            background.draw(canvas);
        }
        if (staticLayout == null) {
            updateTextLayout();
        }
        canvas.save();
        canvas.clipRect(drawableRect);
        float dy = textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f;
        canvas.translate(textRect.left, dy);
        // The alpha set on the paint (the text alpha slider) is kept for both passes.
        int alpha = textPaint.getAlpha();
        if (strokeEnabled && strokeWidth > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(strokeColor);
            textPaint.setAlpha(alpha);
            staticLayout.draw(canvas);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        staticLayout.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
