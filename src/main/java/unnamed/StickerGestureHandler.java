/*
 * Acts on the LabelView's selected sticker when a touch on an icon ends. It edits the sticker's
 * matrix in place and invalidates the view so it redraws. Removal also closes the photo editor's
 * menus through the view's listener, while flipping only logs.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

/**
 * Runs one sticker action when the finger lifts from its icon, chosen by kind; press, move and the
 * lifecycle methods do nothing.
 */
public class StickerGestureHandler implements LabelTouchListener {
    // 1 removes the current sticker, 2 flips it, anything else resets its rotation.
    public final int kind;

    public StickerGestureHandler() {
        // With no argument, the handler flips.
        this.kind = 2;
    }

    public StickerGestureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onLabelPress(LabelView view, MotionEvent motionEvent) {

    }

    @Override
    public final void onLabelRelease(LabelView view, MotionEvent motionEvent) {
        switch (kind) {
            default: {
                ImageTransformer sticker = view.getCurrentSticker();

                PointF midPoint = view.midPoint;
                // The view's midPoint is reused as scratch space and filled with the sticker's
                // center, which is the pivot for the rotation.
                sticker.getCenter(midPoint);

                // Pre-rotating by the negated angle around the center cancels it: a sticker at 30
                // degrees gets -30 and ends upright, keeping its position and scale.
                float rotation = -sticker.getRotation();

                Matrix matrix = view.currentSticker.matrix;
                matrix.preRotate(rotation, midPoint.x, midPoint.y);
                sticker.setMatrix(matrix);

                view.invalidate();
                break;
            }
            case 1:
                ImageTransformer sticker = view.currentSticker;
                // Only a sticker in the view's list is removed; with no current sticker the check
                // fails and only the log line runs.
                if (view.stickers.contains(sticker)) {
                    view.stickers.remove(sticker);
                    if (view.stickerListener != null) {
                        // The listener must be a StickerIconListener, whose activity then hides
                        // all menus.
                        StickerIconListener listener = (StickerIconListener) view.stickerListener;
                        LogUtils.d("onStickerDeleted");

                        PhotoEditorMVActivity editorActivity = listener.activity;
                        editorActivity.hideAllMenus();
                    }
                    if (view.currentSticker == sticker) {
                        view.currentSticker = null;
                    }
                    view.invalidate();
                    // Returning here means the log line below runs only when nothing was removed.
                    return;
                }
                Log.d("TextSticker", "remove: the sticker is not in this TextSticker");
                break;
            case 2: {
                ImageTransformer currentSticker = view.currentSticker;
                if (currentSticker == null) {
                    return;
                }
                PointF point = view.midPoint;
                currentSticker.getCenter(point);
                // Scaling x by -1 around the center mirrors the sticker in place; doing it twice
                // restores it.
                currentSticker.matrix.preScale(-1.0f, 1.0f, point.x, point.y);

                // The flag records the mirrored state alongside the matrix.
                currentSticker.flipHorizontal = !currentSticker.flipHorizontal;
                if (view.stickerListener != null) {
                    LogUtils.d("onStickerFlipped");
                }
                view.invalidate();
                break;
            }

        }
    }

    @Override
    public final void onLabelMove(LabelView view, MotionEvent motionEvent) {
    }

    public void onDestroy() {

    }

    public void release() {

    }

    public void reset() {

    }
}
