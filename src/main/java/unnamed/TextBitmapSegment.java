/*
 * A movie segment that draws one loaded image through a vignette filter onto a GlCanvas. onUpdate
 * loads the first selected image asynchronously, wraps it as a bitmap texture and notifies the
 * segment's listener. applyValue uploads that texture if needed and has the filter draw it at the
 * given progress within the segment's bounds. isReady reports whether the texture exists and is
 * loaded, which gates drawing on the load having finished.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

public final class TextBitmapSegment extends MovieSegment<GlCanvas> {
    public final VignetteFilter vignetteFilter;
    public BitmapTexture bitmapSource;
    public final RectF bitmapBounds = new RectF();
    public final RectF drawBounds = new RectF();

    public TextBitmapSegment() {
        this.count = 2200;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(88.0f);
        this.vignetteFilter = new VignetteFilter();
    }

    @Override
    public final void applyValue(GlCanvas glCanvas, float progress) {
        this.drawBounds.set(0.0f, 0.0f, this.bounds.width(), this.bounds.height());
        // Needs onUpdate to have set bitmapSource first; the texture is uploaded on first use.
        if (!this.bitmapSource.isLoaded()) {
            this.bitmapSource.upload(glCanvas);
        }
        Rect rect = new Rect();
        RectF rectF = this.bitmapBounds;
        // The float image bounds are truncated to an int Rect as the source area; e.g. 1080.0 by
        // 1920.0 becomes 0, 0, 1080, 1920.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        glCanvas.save();
        // The filter gets the progress, the texture id, the source area and the image and
        // segment-sized rectangles.
        this.vignetteFilter.draw(progress, this.bitmapSource.textureId, rect, this.bitmapBounds, this.drawBounds);
        glCanvas.restore();
    }

    @Override
    public final int getMaxCount() {
        return 1;
    }

    @Override
    public final void onReset() {
        throw null;
    }

    @Override
    public final void onUpdate() {
        ImageSource timelineItem = getFirstSelected();
        if (timelineItem != null) {
            // The listener runs once a bitmap arrives.
            timelineItem.load(4, new ImageSource.BitmapLoadListener() {
                @Override
                public final void onLoaded(ImageSource item, Bitmap bitmap) {
                    // An invalid bitmap leaves bitmapSource and bitmapBounds as they were.
                    if (ImageHashing.isValidBitmap(bitmap)) {
                        bitmapSource = new BitmapTexture(bitmap);
                        bitmapBounds.set(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                    }
                    // The listener is notified whether or not the bitmap was valid, so completion
                    // is reported either way.
                    Callback callback = TextBitmapSegment.this.listener;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public final void requestUpdate() {
        // The field is not cleared, so isReady and applyValue keep using the same texture object.
        BitmapTexture bitmapTexture = this.bitmapSource;
        if (bitmapTexture != null) {
            bitmapTexture.release();
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Base bounds are set first, then the same rectangle becomes the filter's viewport and
        // applyViewport makes the filter use it.
        super.setBounds(left, top, right, bottom);
        this.vignetteFilter.viewport.set(left, top, right, bottom);
        this.vignetteFilter.applyViewport();
    }

    @Override
    public final boolean isReady() {
        // False until onUpdate has produced a texture and that texture reports it is loaded.
        RawTextureBase rawTextureBase = this.bitmapSource;
        return rawTextureBase != null && rawTextureBase.isLoaded();
    }
}
