/*
 * Picks which action icons the photo editor's label view shows: a DrawableHolder transformer gets
 * the sticker menu items, and anything else gets the text menu items.
 */
package unnamed;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public final class StickerIconListener implements LabelView.OnStickerChangeListener {
    public final PhotoEditorMVActivity activity;

    public StickerIconListener(PhotoEditorMVActivity activity) {
        this.activity = activity;
    }

    public final void updateIcons(ImageTransformer transformer) {
        // A null transformer fails instanceof and so gets the text icons.
        if (transformer instanceof DrawableHolder) {
            ((PhotoEditorBinding) activity.binding).labelView.setIcons(activity.stickerMenuItems);
        } else {
            ((PhotoEditorBinding) activity.binding).labelView.setIcons(activity.textMenuItems);
        }
    }
}
