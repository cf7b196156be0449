package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Segment that draws one photo bitmap through a VignetteFilter for a duration of 2200. It needs
 * exactly one photo.
 */
public final class TextBitmapSegment extends AdapterBase {
    public final VignetteFilter textRenderer;
    public BitmapTexture bitmapSource;
    public final RectF bitmapBounds = new RectF();
    public final RectF drawBounds = new RectF();

    public TextBitmapSegment() {
        this.duration = 2200;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(-65536);
        textPaint.setTextSize(88.0f);
        this.textRenderer = new VignetteFilter();
    }

    @Override
    public final void applyValue(Object obj, float progress) {
        GlCanvas glCanvas = (GlCanvas) obj;
        this.drawBounds.set(0.0f, 0.0f, this.layoutBounds.width(), this.layoutBounds.height());
        // The texture is uploaded on the first frame that draws it, using the canvas passed in.
        if (!this.bitmapSource.isLoaded()) {
            this.bitmapSource.upload(glCanvas);
        }
        Rect rect = new Rect();
        RectF rectF = this.bitmapBounds;
        // The source rectangle is the whole bitmap truncated to ints. drawBounds is the whole
        // layout area from origin zero.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        glCanvas.save();
        VignetteFilter vignetteFilter = this.textRenderer;
        BitmapTexture bitmapTexture = this.bitmapSource;
        vignetteFilter.draw(progress, bitmapTexture.texture, rect, this.bitmapBounds, this.drawBounds);
        glCanvas.restore();
    }

    @Override
    public final int getRequiredPhotoNum() {
        return 1;
    }

    @Override
    public final void onDataReady() {
        throw null;
    }

    @Override
    public final void loadData() {
        TimelineItem timelineItem = getPhotoData();
        if (timelineItem != null) {
            // An invalid bitmap leaves bitmapSource unset, but the callback still fires in either
            // case.
            timelineItem.loadBitmap(4, new TimelineItem.OnBitmapLoadedListener() {
                @Override
                public final void onBitmapLoaded(TimelineItem item, Bitmap bitmap) {
                    if (ImageHashing.isValidBitmap(bitmap)) {
                        bitmapSource = new BitmapTexture(bitmap);
                        bitmapBounds.set(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                    }
                    Callback callback = TextBitmapSegment.this.callback;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public final void recycle() {
        BitmapTexture bitmapTexture = this.bitmapSource;
        if (bitmapTexture != null) {
            bitmapTexture.release();
        }
    }

    @Override
    public final void onLayout(int i, int i2, int i3, int i4) {
        super.onLayout(i, i2, i3, i4);
        GpuFilterBase gpuFilterBase = this.textRenderer;
        // Layout also moves the filter's viewport to the same bounds and applies it.
        gpuFilterBase.viewport.set(i, i2, i3, i4);
        gpuFilterBase.applyViewport();
    }

    @Override
    public final boolean checkPrepared() {
        // Ready only once a bitmap has arrived and its texture is uploaded.
        RawTextureBase rawTextureBase = this.bitmapSource;
        return rawTextureBase != null && rawTextureBase.isLoaded();
    }
}
