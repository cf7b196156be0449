package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final LoadTask task;

    public BitmapTarget(LoadTask task) {
        this.task = task;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        // Scaling and blurring run on a new thread, so Glide's delivery callback returns at once.
        new Thread(new BitmapProcessTask(this, resource)).start();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    /**
     * A photo that cannot be read fails like a bitmap that cannot be built (BitmapProcessTask):
     * state -1 and onError, so the segment waiting for it is not left waiting.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        final LoadTask task = this.task;
        task.loader.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                task.loader.state = -1;
                if (task.callback != null) {
                    task.callback.onError(task.loader);
                }
            }
        });
    }
}
