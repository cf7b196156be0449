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
     * Opens EditTextMVActivity with the current sticker's text when the finger lifts. This happens
     * only when the label holds a TextSticker and no filter, adjust or rotate panel is open.
     */
    @Override
    public void onLabelRelease(LabelView labelView, MotionEvent motionEvent) {
        Object sticker = labelView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            PhotoEditorMVActivity activity = target;
            if (!activity.isAnyPanelOpen()) {
                // The cast assumes the activity's current sticker is a TextSticker.
                TextSticker textSticker = (TextSticker) ((PhotoEditorBinding) activity.binding).labelView.getCurrentSticker();
                EditTextMVActivity.start(activity, new TextData(textSticker.text.toString(), 1));
            }
        }
    }

    /**
     * Press and move do nothing in this listener.
     */
    @Override
    public void onLabelPress(LabelView labelView, MotionEvent motionEvent) {

    }

    @Override
    public void onLabelMove(LabelView labelView, MotionEvent motionEvent) {

    }
}
