/*
 * A movie segment that shows one photo. onUpdate loads the first selected image as a bitmap, wraps
 * it in a texture inside a new ImageFrame and fits it to the segment bounds, and applyValue or
 * draw then draw that texture. The segment counts as ready only once a valid texture exists.
 * requestUpdate recycles the texture and drops the frame. Changes to the bounds recompute where
 * the photo lands. The listener is told of completion whether the load succeeded or failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;

public class SingleBitmapSegment extends MovieSegment<GlCanvas> {
    /**
     * volatile because the load callback replaces it while drawing code reads it.
     */
    public volatile ImageFrame segmentData;
    public int scaleMode;

    public SingleBitmapSegment() {
        super();
        // scaleMode is copied into every frame this segment loads.
        scaleMode = 1;
    }

    public SingleBitmapSegment(int count) {
        super();
        scaleMode = 1;
        this.count = count;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public final boolean isReady() {
        // Ready only when a frame exists and its texture is non-null and valid. After
        // requestUpdate this is false until the next load.
        boolean validSource = false;
        if (segmentData != null) {
            RawTextureBase source = segmentData.source;
            if (source != null && source.isValid()) {
                validSource = true;
            }
        }
        return validSource;
    }

    @Override
    public void onReset() {
        // Marks the segment dirty so applyValue draws again, and refits the photo to the current
        // bounds.
        dirty = true;
        if (segmentData != null) {
            segmentData.computeDestRect(bounds);
        }
    }

    @Override
    public void onUpdate() {
        ImageSource selectedItem = getFirstSelected();
        if (selectedItem != null) {
            selectedItem.load(4, new ImageSource.BitmapLoadListener() {

                @Override
                public final void onLoaded(ImageSource item, Bitmap bitmap) {
                    // An invalid bitmap leaves the previous segmentData in place but still reports
                    // completion.
                    if (ImageHashing.isValidBitmap(bitmap)) {
                        BitmapTexture bitmapTexture = new BitmapTexture(bitmap);
                        segmentData = new ImageFrame();
                        segmentData.scaleMode = scaleMode;
                        segmentData.source = bitmapTexture;
                        // destRect starts as the whole image, for example 1200 by 800, and onReset
                        // then recomputes it against the bounds.
                        segmentData.imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        segmentData.destRect.set(segmentData.imageRect);
                        onReset();
                    }
                    MovieSegment.Callback listener = SingleBitmapSegment.this.listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }

                @Override
                public final void onError(ImageLoader imageLoader) {
                    MovieSegment.Callback listener = SingleBitmapSegment.this.listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        } else {
            // With no selected image nothing is loaded and the listener is not called.
            LogUtils.e("SingleBitmapSegment", "available photoData is null,segment:" + this);
        }
    }

    @Override
    public void requestUpdate() {
        if (segmentData != null && segmentData.source != null) {
            // The texture is recycled before the frame is dropped, so its bitmap is not kept alive
            // by this segment.
            segmentData.source.recycle();
        }
        segmentData = null;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (segmentData != null) {
            segmentData.computeDestRect(bounds);
        }
    }

    @Override
    public void applyValue(GlCanvas canvas, float progress) {
        // Draws only while dirty, and progress does not affect the result.
        if (!dirty) return;

        if (segmentData != null && segmentData.prepareSource(canvas)) {
            BitmapTexture source = segmentData.source;
            canvas.drawBitmap(segmentData.destRect, bounds, source);
        }
    }

    /**
     * Draws the photo into its bounds grown by scale about their centre (1 = the bounds as they
     * are). Transitions draw their neighbours this way.
     */
    public void draw(GlCanvas canvas, float scale) {
        if (segmentData != null && segmentData.prepareSource(canvas)) {
            RectF target = new RectF(bounds);
            // Bounds of 1000 by 600 at scale 0.8 are inset by 100 and 60 on each side, giving 800
            // by 480 around the same centre. A scale above 1 gives a negative inset, which
            // enlarges the rect.
            target.inset(bounds.width() * (1f - scale) / 2f, bounds.height() * (1f - scale) / 2f);
            canvas.drawBitmap(segmentData.destRect, target, segmentData.source);
        }
    }

    /**
     * Uploads the photo's texture to the canvas if it is not there yet. False when there is no
     * photo.
     */
    public boolean prepare(GlCanvas canvas) {
        return segmentData != null && segmentData.prepareSource(canvas);
    }
}
