/*
 * Builds the video preview frame away from the UI thread, using the same BitmapEffects scale and
 * blur steps as the photo loader at the activity's video size. It then sets the frame on the
 * render image view from the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class ThumbnailTask implements Runnable {
    public final Bitmap bitmap;
    public final VideoMakerMVActivity activity;

    public ThumbnailTask(VideoMakerMVActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap scaledBitmap = BitmapEffects.scaleToFill(bitmap, activity.getVideoWidth(), activity.getVideoHeight());
        Bitmap thumbnail = BitmapEffects.blurBackground(bitmap, scaledBitmap, activity.getVideoWidth(), activity.getVideoHeight());

        // Views may only be changed on the UI thread, so the result is handed over here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((VideoPreviewBinding) activity.binding).renderLayout.imageViewRender.setImageBitmap(thumbnail);
            }
        });
    }
}
