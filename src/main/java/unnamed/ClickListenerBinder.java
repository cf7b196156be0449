package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

/**
 * Sets a PhotoEditorClickListener with the given action number on a view.
 */
public final class ClickListenerBinder {
    public static void bind(PhotoEditorMVActivity activity, int action, View view) {
        view.setOnClickListener(new PhotoEditorClickListener(activity, action));
    }
}
