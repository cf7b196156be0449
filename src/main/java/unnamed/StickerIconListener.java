package unnamed;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public final class StickerIconListener implements LabelView.OnStickerChangeListener {
    public final PhotoEditorMVActivity activity;

    public StickerIconListener(PhotoEditorMVActivity activity) {
        this.activity = activity;
    }

    /**
     * A DrawableHolder gets the sticker menu icons. Any other transformer, including null, gets
     * the text menu icons.
     */
    public final void updateIcons(ImageTransformer transformer) {
        int i = PhotoEditorMVActivity.ZERO;
        PhotoEditorMVActivity photoEditorMVActivity = activity;
        if (transformer instanceof DrawableHolder) {
            ((PhotoEditorBinding) photoEditorMVActivity.binding).labelView.setIcons(photoEditorMVActivity.stickerMenuItems);
        } else {
            ((PhotoEditorBinding) photoEditorMVActivity.binding).labelView.setIcons(photoEditorMVActivity.textMenuItems);
        }
    }
}
