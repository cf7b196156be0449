package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Segment that draws one photo bitmap through a VignetteFilter for a duration of 2200. It needs
 * exactly one photo.
 */
public final class TextBitmapSegment extends TrackSelectorView<GlCanvas> {
    public final VignetteFilter textRenderer;
    public BitmapTexture bitmapSource;
    public final RectF bitmapBounds = new RectF();
    public final RectF drawBounds = new RectF();

    public TextBitmapSegment() {
        this.count = 2200;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(-65536);
        textPaint.setTextSize(88.0f);
        this.textRenderer = new VignetteFilter();
    }

    @Override
    public final void applyValue(GlCanvas obj, float progress) {
        GlCanvas glCanvas = (GlCanvas) obj;
        this.drawBounds.set(0.0f, 0.0f, this.bounds.width(), this.bounds.height());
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
        vignetteFilter.draw(progress, bitmapTexture.textureId, rect, this.bitmapBounds, this.drawBounds);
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
            // An invalid bitmap leaves bitmapSource unset, but the callback still fires in either
            // case.
            timelineItem.load(4, new ImageSource.BitmapLoadListener() {
                @Override
                public final void onLoaded(ImageSource item, Bitmap bitmap) {
                    if (ImageHashing.isValidBitmap(bitmap)) {
                        bitmapSource = new BitmapTexture(bitmap);
                        bitmapBounds.set(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                    }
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
        BitmapTexture bitmapTexture = this.bitmapSource;
        if (bitmapTexture != null) {
            bitmapTexture.release();
        }
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
        GpuFilterBase gpuFilterBase = this.textRenderer;
        // Layout also moves the filter's viewport to the same bounds and applies it.
        gpuFilterBase.viewport.set(i, i2, i3, i4);
        gpuFilterBase.applyViewport();
    }

    @Override
    public final boolean isReady() {
        // Ready only once a bitmap has arrived and its texture is uploaded.
        RawTextureBase rawTextureBase = this.bitmapSource;
        return rawTextureBase != null && rawTextureBase.isLoaded();
    }
}
