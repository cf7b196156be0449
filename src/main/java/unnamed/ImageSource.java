package unnamed;

import android.graphics.Bitmap;

/**
 * A photo of the movie, loaded on request. state says how far it is: -1 failed, 0 nothing yet,
 * 2 usable (its size is known), 3 loading, 4 bitmap loaded. targetState is the level the last
 * load asked for.
 */
public abstract class ImageSource {
    public final String path;
    /**
     * Starts at 2: a local photo is usable before its bitmap is decoded, so the first load(4)
     * fetches it.
     */
    public volatile int state = 2;
    public volatile int targetState;
    public volatile Bitmap bitmap;

    public ImageSource(String path) {
        this.path = path;
    }

    /**
     * Asks for level 2 (usable) or 4 (bitmap); the listener hears back on the main thread.
     */
    public abstract void load(int level, BitmapLoadListener listener);

    /**
     * Told how a load went. Only onLoaded must be written; the rest do nothing unless overridden.
     */
    public interface BitmapLoadListener {
        default void onReady(ImageSource source) {
        }

        void onLoaded(ImageSource source, Bitmap bitmap);

        default void onError(ImageLoader loader) {
        }

        default void onLoadCancelled(ImageSource source) {
        }
    }
}
