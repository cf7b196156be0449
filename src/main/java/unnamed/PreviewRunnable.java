package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview.ZoomLayout;

/**
 * Posted when the photo editor loads a photo: the work area goes back to no zoom and no pan.
 */
public final class PreviewRunnable implements Runnable {
    public final PhotoEditorMVActivity activity;

    public PreviewRunnable(PhotoEditorMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PhotoEditorBinding binding = (PhotoEditorBinding) activity.binding;
        ZoomLayout zoom = binding.layoutZoom;
        zoom.setLastScale(1);
        zoom.dx = zoom.dy = zoom.prevDx = zoom.prevDy = 0;
        zoom.translateX = zoom.translateY = 0;
        binding.labelView.setZoomLayoutScale(1);
        View child = zoom.getChildAt(0);
        if (child != null) {
            child.setTranslationX(0);
            child.setTranslationY(0);
        }
    }
}
