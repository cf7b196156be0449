/*
 * Dispatches photo-editor buttons by a fixed position code: committing rotate/flip changes,
 * opening the crop and text screens, rotating and flipping, switching menus, picking which
 * adjustment slider to show, and undoing. Edits are kept as a history in activity.items. ItemState
 * entries capture path, rotation and flips, and ItemGroup entries capture a filter list. Transform
 * buttons change only the live fields and redraw through updatePreviewBitmap. The saved* fields
 * change only on commit (code 0) or undo (code 11).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.CropMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;

public final class PhotoEditorClickListener implements View.OnClickListener {
    public final PhotoEditorMVActivity activity;
    public final int               position;

    public PhotoEditorClickListener(PhotoEditorMVActivity activity, int position) {
        this.position = position;
        this.activity   = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                activity.hideAllMenus();
                // On commit, the live transform becomes the saved one and an ItemState snapshot is
                // appended, giving undo a point to step back to.
                activity.savedRotation = activity.rotation;
                activity.savedFlipHorizontal = activity.flipHorizontal;
                activity.savedFlipVertical = activity.flipVertical;
                activity.originalPath = activity.currentPath;
                activity.items.add(new ItemState(activity.currentPath, activity.savedRotation, activity.savedFlipHorizontal, activity.savedFlipVertical));
                return;
            case 1:
                // Crop receives the current path and the live transform, including flips and
                // rotation not yet committed.
                Intent intent = new Intent(activity, CropMVActivity.class);
                intent.putExtra("photo", activity.currentPath);
                intent.putExtra("isFlipH", activity.flipHorizontal);
                intent.putExtra("isFlipV", activity.flipVertical);
                intent.putExtra("degree", activity.rotation);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                // Clockwise steps cycle through 0, 90, 180, 270, then wrap back to 0.
                activity.rotation = activity.rotation < 270 ? activity.rotation + 90 : 0;
                activity.updatePreviewBitmap();
                return;
            case 3:
                // Counter-clockwise steps run 0, -90, -180, -270, then back to 0. Mixing
                // directions stays within -270..270; for example, 270 followed by one
                // counter-clockwise step gives 180.
                activity.rotation = activity.rotation > -270 ? activity.rotation - 90 : 0;
                activity.updatePreviewBitmap();
                return;
            case 4:
                activity.flipVertical = !activity.flipVertical;
                activity.updatePreviewBitmap();
                return;
            case 5:
                activity.flipHorizontal = !activity.flipHorizontal;
                activity.updatePreviewBitmap();
                return;
            case 6:
                activity.showMenu(R.id.layoutFilter);
                return;
            case 7:
                activity.showMenu(R.id.layoutSticker);
                return;
            case 8:
                activity.showMenu(R.id.layoutAdjust);
                return;
            case 9:
                activity.showMenu(R.id.layoutRotateFlipPhotoMenu);
                return;
            case 10:
                EditTextMVActivity.start(activity, null);
                return;
            case 11:
                ArrayList<EditItem> items = activity.items;
                // Undo only runs with more than two entries, so the first two are never popped.
                // For example, three entries become two and the state is restored from those.
                if (items.size() > 2) {
                    items.remove(items.size() - 1);
                    ItemGroup editGroup = null;
                    ItemState editState = null;
                    // The scan keeps the last ItemState and the last ItemGroup still present. The
                    // remaining history must hold at least one of each, since both are read below.
                    for (EditItem item : items) {
                        if (item instanceof ItemState) {
                            editState = (ItemState) item;
                        } else if (item instanceof ItemGroup) {
                            editGroup = (ItemGroup) item;
                        }
                    }
                    activity.originalPath = editState.path;
                    activity.savedRotation = editState.rotation;
                    activity.savedFlipHorizontal = editState.flipHorizontal;
                    activity.savedFlipVertical = editState.flipVertical;
                    // Saved and live transform fields are both set from the snapshot, so the
                    // restored state also counts as committed.
                    activity.currentPath = activity.originalPath;
                    activity.rotation = activity.savedRotation;
                    activity.flipHorizontal = activity.savedFlipHorizontal;
                    activity.flipVertical = activity.savedFlipVertical;
                    // A fresh filter manager takes the group's adjustments. Index 0 supplies
                    // selectedFilter and index 1 is logged, so the group needs at least two entries.
                    activity.filterManager = new GpuFilterManager(activity);
                    activity.filterManager.filters.clear();
                    activity.filterManager.filters.addAll(editGroup.adjustments);
                    activity.selectedFilter = editGroup.adjustments.get(0).label;
                    activity.adjustments = editGroup;
                    LogUtils.e("Brightness: " + activity.adjustments.adjustments.get(1).percent);
                    activity.loadBitmap(editState.path);
                    // After undo the panel opens on brightness, using the same code 12 as case 16.
                    activity.showAdjustment(12, R.string.brightness);
                }
                return;
            case 12:
                activity.restoreAdjustments();
                return;
            case 13:
                activity.showAdjustment(23, R.string.vignette);
                return;
            case 14:
                activity.showAdjustment(3, R.string.sharpen);
                return;
            case 15:
                activity.hideAllMenus();
                // Code 15 wraps the current filter list in a new ItemGroup, makes it the active
                // adjustments and appends it to history. The log reads index 1, so the list needs
                // at least two entries.
                activity.adjustments = new ItemGroup(activity.filterManager.filters);
                activity.items.add(activity.adjustments);
                LogUtils.e("Brightness: " + activity.adjustments.adjustments.get(1).percent);
                return;
            case 16:
                // Each slider case pairs a numeric filter code with its title string. For example,
                // brightness is 12 and contrast is 1.
                activity.showAdjustment(12, R.string.brightness);
                return;
            case 17:
                activity.showAdjustment(1, R.string.contrast);
                return;
            case 18:
                activity.showAdjustment(17, R.string.exposure);
                return;
            case 19:
                activity.showAdjustment(22, R.string.white_balance);
                return;
            case 20:
                activity.showAdjustment(16, R.string.saturation);
                return;
            case 21:
                activity.showAdjustment(18, R.string.style_shadow);
                return;
            case 22:
                activity.showAdjustment(19, R.string.monochrome);
                return;
            case 23:
                activity.showAdjustment(14, R.string.hue);
                return;
            case 24:
                activity.hideAllMenus();
                // Loads the curve named by selectedFilter into the filter manager, then redraws the
                // preview.
                activity.filterManager.loadCurveFile(activity.selectedFilter);
                activity.updatePreviewBitmap();
                return;
            default:
                // Resets selectedFilter to placeholderText and pushes a group of the current filters
                // onto items; it is also what closing the adjust panel goes back to.
                activity.hideAllMenus();
                activity.selectedFilter = activity.placeholderText;
                activity.items.add(activity.adjustments = new ItemGroup(activity.filterManager.filters));
                return;
        }
    }
}
