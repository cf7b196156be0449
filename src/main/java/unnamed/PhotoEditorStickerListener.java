package unnamed;

import android.view.MotionEvent;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public final class PhotoEditorStickerListener implements ZoomListener, LabelTouchListener {
    public final PhotoEditorMVActivity target;

    public PhotoEditorStickerListener(PhotoEditorMVActivity target) {
        this.target = target;
    }

    /**
     * Opens EditTextMVActivity with the current sticker's text. This happens only when the label
     * holds a StickerView and the activity reports canEditText.
     */
    @Override
    public void onLabelMove(LabelView labelView, MotionEvent motionEvent) {
        Object sticker = labelView.getCurrentSticker();
        if (sticker instanceof StickerView) {
            int zero = PhotoEditorMVActivity.ZERO;
            PhotoEditorMVActivity targetVal = target;
            if (targetVal.canEditText()) {
                // The sticker is read from the activity's stickerView, not from labelView, and the
                // cast assumes it is a StickerView.
                StickerView textSticker = (StickerView) ((PhotoEditorBinding) targetVal.binding).stickerView.getCurrentSticker();
                EditTextMVActivity.start(targetVal, new TextData(textSticker.text.toString(), 1));
            }
        }
    }

    /**
     * Press and release do nothing in this listener.
     */
    @Override
    public void onLabelPress(LabelView labelView, MotionEvent motionEvent) {

    }

    @Override
    public void onLabelRelease(LabelView labelView, MotionEvent motionEvent) {

    }
}
