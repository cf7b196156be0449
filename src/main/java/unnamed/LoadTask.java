/*
 * Runs on ImageLoader's pool to take a ready photo to a full load: it marks the load as running,
 * then has Glide fetch the path as a bitmap into a BitmapTarget that holds this task.
 */
package unnamed;

import com.bumptech.glide.Glide;

public final class LoadTask implements Runnable {
    public final ImageLoader loader;
    public final ImageSource.BitmapLoadListener callback;

    public LoadTask(ImageLoader loader, ImageSource.BitmapLoadListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        loader.state = 3;

        Glide.with(loader.context)
                .asBitmap()
                .load(loader.path)
                .into(new BitmapTarget(this));
    }
}
