/*
 * Tracks a batch of asynchronous bitmap loads for a GL movie segment, with one ImageFrame per
 * loader in pendingRequests. Each success or error increments loadedCount. A valid bitmap also
 * becomes the frame's BitmapTexture, sized against the segment bounds. checkAllLoaded fires the
 * segment callback once the count equals the map size. setItems restarts the count, requestUpdate
 * releases and clears every texture, and setBounds lays each frame out again.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class BitmapLoadingAdapter extends MovieSegment<GlCanvas> implements ImageSource.BitmapLoadListener {
    /**
     * Keyed by the ImageSource loader, with the ImageFrame it fills as the value; its size is the
     * number of completions checkAllLoaded waits for.
     */
    public final HashMap pendingRequests;
    public int loadedCount;

    public BitmapLoadingAdapter() {
        this.pendingRequests = new HashMap<>();
    }

    @Override
    public final void onLoadCancelled(ImageSource loader) {
    }

    @Override
    public final void onLoaded(ImageSource loader, Bitmap bitmap) {
        // Counted before the lookup, so a loader missing from the map still advances the count but
        // returns before the completion check.
        loadedCount++;
        ImageFrame frame = (ImageFrame) this.pendingRequests.get(loader);
        if (frame == null) {
            return;
        }
        // A bitmap failing this check leaves the frame's source as it was; a null source then
        // keeps checkAllLoaded from calling onReset.
        if (ImageHashing.isValidBitmap(bitmap)) {
            frame.source = new BitmapTexture(bitmap);
            frame.imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            frame.computeDestRect(this.bounds);
        }

        this.checkAllLoaded();
    }

    @Override
    public final void onError(ImageLoader loader) {
        loadedCount++;
        this.checkAllLoaded();
    }

    // Once every request has finished, notifies the callback and resets only if all frames got a bitmap
    public final void checkAllLoaded() {
        // With 3 entries, only the third onLoaded or onError reaching this point passes.
        boolean isFilledCount = this.loadedCount == this.pendingRequests.size();

        if (!isFilledCount) {
            return;
        }
        boolean isLoadedFrames = true;

        for (ImageFrame item : (Collection<ImageFrame>) this.pendingRequests.values()) {
            if (item.source == null) {
                isLoadedFrames = false;
                break;
            }
        }

        MovieSegment.Callback callback = this.listener;
        if (callback != null) {
            callback.onComplete();
        }
        if (isLoadedFrames) {
            onReset();
        }
    }

    @Override
    public void setItems(LinkedList list) {
        super.setItems(list);
        this.loadedCount = 0;
    }

    @Override
    public void requestUpdate() {
        for (ImageFrame item : (Collection<ImageFrame>) this.pendingRequests.values()) {
            if (item.source != null) {
                item.source.release();
                item.source = null;
            }
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        for (ImageFrame item : (Collection<ImageFrame>) this.pendingRequests.values()) {
            item.computeDestRect(this.bounds);
        }
    }
}
