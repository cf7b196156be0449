package unnamed;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.CropMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;

/**
 * One listener class for the photo editor buttons; position selects the action. Values of 25 and
 * above go to the default branch.
 */
public final class PhotoEditorClickListener implements View.OnClickListener {
    public final PhotoEditorMVActivity editor;
    public final int               position;

    public PhotoEditorClickListener(PhotoEditorMVActivity editor, int position) {
        this.position = position;
        this.editor   = editor;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            // Commit rotate/flip: the current values become the saved ones, and an ItemState
            // snapshot is pushed onto items for undo.
            case 0:
                editor.hideAllMenus();
                editor.savedRotation = editor.rotation;
                editor.savedFlipHorizontal = editor.flipHorizontal;
                editor.savedFlipVertical = editor.flipVertical;
                editor.originalPath = editor.currentPath;
                editor.items.add(new ItemState(editor.currentPath, editor.savedRotation, editor.savedFlipHorizontal, editor.savedFlipVertical));
                return;
            case 1:
                // The crop screen reads the current path and transform under the keys photo,
                // isFlipH, isFlipV and degree.
                Intent intent = new Intent(editor, CropMVActivity.class);
                intent.putExtra("photo", editor.currentPath);
                intent.putExtra("isFlipH", editor.flipHorizontal);
                intent.putExtra("isFlipV", editor.flipVertical);
                intent.putExtra("degree", editor.rotation);
                editor.startActivity(intent);
                editor.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                // Rotates clockwise in 90 degree steps: 0, 90, 180, 270, then back to 0. After
                // counter-rotation it climbs from negatives, e.g. -270 to -180.
                editor.rotation = editor.rotation < 270 ? editor.rotation + 90 : 0;
                editor.updatePreviewBitmap();
                return;
            case 3:
                // Rotates the other way: 0, -90, -180, -270, then back to 0. rotation always stays
                // within -270..270.
                editor.rotation = editor.rotation > -270 ? editor.rotation - 90 : 0;
                editor.updatePreviewBitmap();
                return;
            case 4:
                editor.flipVertical = !editor.flipVertical;
                editor.updatePreviewBitmap();
                return;
            case 5:
                editor.flipHorizontal = !editor.flipHorizontal;
                editor.updatePreviewBitmap();
                return;
            case 6:
                editor.showMenu(R.id.layoutFilter);
                return;
            case 7:
                editor.showMenu(R.id.layoutSticker);
                return;
            case 8:
                editor.showMenu(R.id.layoutAdjust);
                return;
            case 9:
                editor.showMenu(R.id.layoutRotateFlipPhotoMenu);
                return;
            case 10:
                EditTextMVActivity.start(editor, null);
                return;
            case 11:
                // Undo only runs with more than two entries, so the first two are never removed.
                // It drops the last entry, then restores from the newest remaining ItemState and
                // ItemGroup. At least one of each must remain, or the reads below hit null.
                ArrayList<EditItem> items = editor.items;
                if (items.size() > 2) {
                    items.remove(items.size() - 1);
                    ItemGroup editGroup = null;
                    ItemState editState = null;
                    for (EditItem item : items) {
                        if (item instanceof ItemState) {
                            editState = (ItemState) item;
                        } else if (item instanceof ItemGroup) {
                            editGroup = (ItemGroup) item;
                        }
                    }
                    editor.originalPath = editState.path;
                    editor.savedRotation = editState.rotation;
                    editor.savedFlipHorizontal = editState.flipHorizontal;
                    editor.savedFlipVertical = editState.flipVertical;
                    editor.currentPath = editor.originalPath;
                    editor.rotation = editor.savedRotation;
                    editor.flipHorizontal = editor.savedFlipHorizontal;
                    editor.flipVertical = editor.savedFlipVertical;
                    // A fresh filter manager takes the group's adjustments. Index 0 supplies
                    // selectedFilter and index 1 is logged, so the group needs at least two entries.
                    editor.editor = new GpuFilterManager(editor);
                    editor.editor.filters.clear();
                    editor.editor.filters.addAll(editGroup.adjustments);
                    editor.selectedFilter = editGroup.adjustments.get(0).label;
                    editor.adjustments = editGroup;
                    LogUtils.e("Brightness: " + editor.adjustments.adjustments.get(1).percent);
                    // Reload the bitmap from the restored path, then reopen the brightness panel.
                    editor.loadBitmap(editState.path);
                    editor.showAdjustment(12, R.string.brightness);
                }
                return;
            case 12:
                editor.restoreAdjustments();
                return;
            case 13:
                editor.showAdjustment(23, R.string.vignette);
                return;
            case 14:
                editor.showAdjustment(3, R.string.sharpen);
                return;
            case 15:
                editor.hideAllMenus();
                // Commit adjustments: a group built from the current filters is pushed onto items.
                // The log reads index 1, so at least two filters must exist.
                editor.adjustments = new ItemGroup(editor.editor.filters);
                editor.items.add(editor.adjustments);
                LogUtils.e("Brightness: " + editor.adjustments.adjustments.get(1).percent);
                return;
            case 16:
                editor.showAdjustment(12, R.string.brightness);
                return;
            case 17:
                editor.showAdjustment(1, R.string.contrast);
                return;
            case 18:
                editor.showAdjustment(17, R.string.exposure);
                return;
            case 19:
                editor.showAdjustment(22, R.string.white_balance);
                return;
            case 20:
                editor.showAdjustment(16, R.string.saturation);
                return;
            case 21:
                editor.showAdjustment(18, R.string.style_shadow);
                return;
            case 22:
                editor.showAdjustment(19, R.string.monochrome);
                return;
            case 23:
                editor.showAdjustment(14, R.string.hue);
                return;
            case 24:
                editor.hideAllMenus();
                // Loads the curve named by selectedFilter into the filter manager, then redraws the
                // preview.
                editor.editor.loadCurveFile(editor.selectedFilter);
                editor.updatePreviewBitmap();
                return;
            default:
                // Resets selectedFilter to placeholderText and pushes a group of the current filters
                // onto items; it is also what closing the adjust panel goes back to.
                editor.hideAllMenus();
                editor.selectedFilter = editor.placeholderText;
                editor.items.add(editor.adjustments = new ItemGroup(editor.editor.filters));
                return;
        }
    }
}
