/*
 * Finishes a photo load away from the main thread. It scales the bitmap to the loader's output
 * size and passes the original and the scaled copy to BitmapEffects.blurBackground at that same
 * size. The result then goes to the main looper, where the loader's bitmap and state are set and
 * its listener is told. It runs on its own thread from BitmapTarget, or inline on the shared pool
 * from ImageLoader's decode pass.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapProcessTask implements Runnable {
    public final Bitmap bitmap;
    public final BitmapTarget target;

    public BitmapProcessTask(BitmapTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The size comes from the loader, for example 1080 by 1920 for a 9:16 ratio.
        ImageLoader loader = target.task.loader;
        int width = loader.width;
        int height = loader.height;

        Bitmap scaledBitmap = BitmapEffects.scaleToFill(bitmap, width, height);
        Bitmap result = BitmapEffects.blurBackground(bitmap, scaledBitmap, loader.width, loader.height);

        loader.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                target.task.loader.bitmap = result;

                if (target.task.loader.bitmap != null) {
                    LoadTask task = target.task;
                    ImageLoader loader = task.loader;

                    // targetState is read at delivery, not when the load was asked for, so a
                    // load() that raised it from 2 to 4 in the meantime ends in state 4; any other
                    // value leaves state as it was.
                    if (loader.targetState == 2) {
                        loader.state = 2;

                    } else if (loader.targetState == 4) {
                        loader.state = 4;
                    }

                    if (task.callback != null) {
                        // Callbacks go out in a second post, after the current main-looper
                        // message; a full load (targetState 4) gets onReady and then onLoaded, and
                        // a ready-only load (2) gets just onReady.
                        loader.mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (target.task.loader.targetState >= 2) {
                                    target.task.callback.onReady(target.task.loader);
                                }
                                if (target.task.loader.targetState == 4) {
                                    target.task.callback.onLoaded(target.task.loader, target.task.loader.bitmap);
                                }
                            }
                        });
                    }
                } else {
                    LoadTask task = target.task;
                    ImageLoader loader = task.loader;
                    loader.state = -1;

                    if (task.callback != null) {
                        loader.mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                target.task.callback.onError(target.task.loader);
                            }
                        });
                    }
                }
            }
        });
    }
}
