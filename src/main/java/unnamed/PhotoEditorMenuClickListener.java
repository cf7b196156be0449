/*
 * Handles the photo editor's clicks, one listener instance per control, with the control picked by
 * the action number fixed at construction. onClick reads the activity's binding and, when the
 * activity reports a current sticker, that sticker as a TextSticker. The text-style cases change
 * the sticker's fields and its textPaint, then call refresh, which re-lays out the text and passes
 * the sticker to the label view. resetAll rolls the activity's history list, transform, filters
 * and stickers back to the first two history entries and reloads the preview. savePhoto renders
 * the edited photo to a file, posts the path on EventBus and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;

/**
 * The photo editor's second set of actions, numbered apart from PhotoEditorClickListener: the main
 * menu (back, done, reset), the discard dialog, the text tools and the text style panel, and
 * closing the rotate panel. The text actions change the selected text sticker and do nothing when
 * none is selected.
 */
public final class PhotoEditorMenuClickListener implements View.OnClickListener {
    public final PhotoEditorMVActivity activity;
    /**
     * Chosen at construction and selects the branch in onClick; values outside 0 to 29 fall to the
     * default branch and do nothing.
     */
    public final int action;

    public PhotoEditorMenuClickListener(PhotoEditorMVActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PhotoEditorMVActivity act = activity;
        PhotoEditorBinding binding = (PhotoEditorBinding) act.binding;
        // The cast assumes the current sticker is a TextSticker. With no current sticker this is
        // null: the text cases then skip their changes, and the colour-picker cases open with
        // black or the accent colour instead.
        TextSticker sticker = act.hasCurrentSticker() ? (TextSticker) binding.labelView.getCurrentSticker() : null;
        switch (action) {
            case 0:
                act.onBackPressed();
                return;
            case 1:
                savePhoto();
                return;
            case 2:
                act.setStickerBorderVisible(false);
                return;
            case 3:
                resetAll();
                return;
            case 4:
                act.discardDialog.dismiss();
                return;
            case 5:
                act.discardDialog.dismiss();
                act.finish();
                return;
            case 6:
                EditTextMVActivity.start(act, null);
                return;
            case 7:
            case 28:
                // Shadow down (7) and up (28): the radius, also the offset, moves by 1 and stays
                // at 0 or above.
                if (sticker != null) {
                    float radius = Math.max(0, sticker.shadowRadius + (action == 28 ? 1 : -1));
                    // The colour is read before the new shadow layer replaces it, so the shadow
                    // keeps its colour while only the radius changes.
                    int color = shadowColor(sticker);
                    sticker.shadowRadius = radius;
                    sticker.shadowColor = color;
                    // The same value serves as blur radius and both x and y offsets, so a radius
                    // of 3 draws the shadow 3 px right and 3 px down.
                    sticker.textPaint.setShadowLayer(radius, radius, radius, color);
                    binding.llEditorStyle.txtStyleShadow.setText(String.valueOf(radius));
                    refresh(sticker);
                }
                return;
            case 8:
            case 9:
                // Stroke up (8) and down (9).
                if (sticker != null) {
                    // Any step turns the stroke on, even a step down that ends at width 0.
                    sticker.strokeEnabled = true;
                    sticker.strokeWidth = Math.max(0, sticker.strokeWidth + (action == 8 ? 1 : -1));
                    binding.llEditorStyle.txtStyleStroke.setText(String.valueOf(sticker.strokeWidth));
                    refresh(sticker);
                }
                return;
            case 10:
                // editMode is set before the picker opens; 3 goes with the shadow colour as the
                // picker's start value.
                act.editMode = 3;
                act.showColorPicker(sticker != null ? shadowColor(sticker) : Color.BLACK);
                return;
            case 11:
                act.editMode = 2;
                act.showColorPicker(sticker != null ? sticker.strokeColor : Color.BLACK);
                return;
            case 12:
                act.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
                return;
            case 13:
                act.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
                return;
            case 14:
                act.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                return;
            case 15:
                if (sticker != null) {
                    sticker.isStrikeThrough = !sticker.isStrikeThrough;
                    applyFlags(sticker);
                }
                return;
            case 16:
                if (sticker != null) {
                    sticker.isUnderline = !sticker.isUnderline;
                    applyFlags(sticker);
                }
                return;
            case 17:
                if (sticker != null) {
                    // Opens the text editor with the current text and its line count; split with
                    // limit -1 keeps trailing empty parts, so "a\n" counts as 2 lines.
                    EditTextMVActivity.start(act, new TextData(sticker.text, sticker.text.split("\n", -1).length));
                }
                return;
            case 18:
                if (sticker != null) {
                    sticker.isItalic = !sticker.isItalic;
                    applyFlags(sticker);
                }
                return;
            case 19:
                if (sticker != null) {
                    sticker.isBold = !sticker.isBold;
                    applyFlags(sticker);
                }
                return;
            case 20:
                if (sticker != null) {
                    sticker.isBold = false;
                    sticker.isItalic = false;
                    sticker.isUnderline = false;
                    sticker.isStrikeThrough = false;
                    applyFlags(sticker);
                }
                return;
            case 21:
                act.showMenu(R.id.llEditorFont);
                return;
            case 22:
                act.editMode = 4;
                act.showMenu(R.id.llEditorColor);
                return;
            case 23:
                act.editMode = 1;
                act.showMenu(R.id.llEditorBorder);
                return;
            case 24:
                act.showMenu(R.id.llEditorStyle);
                return;
            case 25:
                act.editMode = 1;
                // Uses the same editMode as the border menu (case 23) and starts from the
                // sticker's background colour when it has one.
                act.showColorPicker(sticker != null && sticker.background != null ? sticker.background.color : act.accentColor);
                return;
            case 26:
                if (!act.colorPresets.isEmpty()) {
                    // Picks one preset at random; the isEmpty check keeps nextInt from being
                    // called with 0, which would throw.
                    act.applyShadowPreset(act.colorPresets.get(new Random().nextInt(act.colorPresets.size())));
                }
                return;
            case 27:
                // The default look: white text, no stroke, no shadow.
                if (sticker != null) {
                    // The shadowColor field is left as it was; only the paint's shadow layer is
                    // cleared, and both text fields are updated to show 0.
                    sticker.textColor = act.textColor;
                    sticker.textPaint.setColor(act.textColor);
                    sticker.strokeEnabled = false;
                    sticker.strokeWidth = 0;
                    sticker.shadowRadius = 0;
                    sticker.textPaint.clearShadowLayer();
                    binding.llEditorStyle.txtStyleStroke.setText(String.valueOf(sticker.strokeWidth));
                    binding.llEditorStyle.txtStyleShadow.setText(String.valueOf(sticker.shadowRadius));
                    refresh(sticker);
                }
                return;
            case 29:
                act.revertChanges();
                return;
            default:
                return;
        }
    }

    /**
     * getShadowLayerColor exists only from API 29 (Q); older versions read the copy kept in the
     * sticker's shadowColor field, which the shadow cases keep up to date.
     */
    public int shadowColor(TextSticker sticker) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? sticker.textPaint.getShadowLayerColor() : sticker.shadowColor;
    }

    /**
     * Italic is a skew of -0.25, which slants the glyphs rightward, and bold is the paint's fake
     * bold, so neither needs a different typeface.
     */
    public void applyFlags(TextSticker sticker) {
        sticker.textPaint.setStrikeThruText(sticker.isStrikeThrough);
        sticker.textPaint.setUnderlineText(sticker.isUnderline);
        sticker.textPaint.setTextSkewX(sticker.isItalic ? -0.25f : 0f);
        sticker.textPaint.setFakeBoldText(sticker.isBold);
        refresh(sticker);
    }

    public void refresh(TextSticker sticker) {
        // The layout is rebuilt before the label view gets the sticker, so it works from the new
        // paint settings.
        sticker.updateTextLayout();
        ((PhotoEditorBinding) activity.binding).labelView.updateSticker(sticker);
    }

    /**
     * Back to the photo as it came: the first two history entries (the incoming path with no
     * rotation or flips, and the starting filters), no filter chosen and no stickers.
     */
    public void resetAll() {
        PhotoEditorMVActivity act = activity;
        // Entry 0 must be an ItemState and entry 1 an ItemGroup, so items needs at least two
        // entries; everything after them is removed in place through the subList view.
        ItemState state = (ItemState) act.items.get(0);
        ItemGroup group = (ItemGroup) act.items.get(1);
        act.items.subList(2, act.items.size()).clear();
        act.originalPath = act.currentPath = state.path;
        act.rotation = act.savedRotation = state.rotation;
        act.flipHorizontal = act.savedFlipHorizontal = state.flipHorizontal;
        act.flipVertical = act.savedFlipVertical = state.flipVertical;
        // The manager's list is emptied and refilled from the group rather than replaced, so the
        // manager keeps the same list object.
        act.filterManager.filters.clear();
        act.filterManager.filters.addAll(group.adjustments);
        act.adjustments = group;
        act.selectedFilter = "";
        act.placeholderText = "";
        PhotoEditorBinding binding = (PhotoEditorBinding) act.binding;
        binding.labelView.stickers.clear();
        // Clearing the selection as well as the list leaves no current sticker pointing at a
        // removed one; invalidate redraws the emptied view.
        binding.labelView.currentSticker = null;
        binding.labelView.invalidate();
        act.hideAllMenus();
        // The preview is reloaded only after all state above has been reset.
        act.loadBitmap(act.currentPath);
    }

    /**
     * Draws the stickers and texts onto the photo as shown (rotation, flips, filter and
     * adjustments applied), at the photo's own size, saves it under files/edited and hands it back
     * to the movie maker.
     */
    public void savePhoto() {
        PhotoEditorMVActivity act = activity;
        PhotoEditorBinding binding = (PhotoEditorBinding) act.binding;
        // Decoded again from the source at full size rather than taken from the preview.
        Bitmap photo = loadPhoto(act, act.currentPath);
        // An unreadable photo closes the editor without saving or posting a result.
        if (photo == null) {
            act.finish();
            return;
        }
        // The preview's transform (flips, then the rotation), on the photo at full size.
        Matrix matrix = new Matrix();
        // postScale then postRotate puts the flips first; for a 4000x3000 photo and a rotation of
        // 90, createBitmap returns 3000x4000.
        matrix.postScale(act.flipHorizontal ? -1 : 1, act.flipVertical ? -1 : 1);
        matrix.postRotate(act.rotation);
        Bitmap turned = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        // The copy yields a mutable ARGB_8888 bitmap, which the Canvas needs in order to draw on
        // it.
        Bitmap result = act.filterManager.applyFilters(turned).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        View image = binding.imageView;
        // An image view that is not laid out would give a zero divisor, so the stickers are then
        // drawn unscaled. Example: a 1000 px wide image view over a 3000 px wide result scales by
        // 3.
        if (image.getWidth() > 0 && image.getHeight() > 0) {
            // The label view and the photo share the work area; the stickers are mapped from the
            // photo's place in it to the photo's pixels.
            canvas.scale(result.getWidth() / (float) image.getWidth(), result.getHeight() / (float) image.getHeight());
            // Applied after the scale, this shifts the stickers by the label view's offset from
            // the image view, measured in view pixels.
            canvas.translate(binding.labelView.getLeft() - image.getLeft(), binding.labelView.getTop() - image.getTop());
        }
        binding.labelView.drawStickers(canvas);
        File dir = new File(act.getFilesDir(), "edited");
        dir.mkdirs();
        // PNG only when both the source and the result carry alpha; otherwise JPEG at quality 95,
        // which drops transparency.
        boolean png = result.hasAlpha() && photo.hasAlpha();
        File file = new File(dir, "Photo_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On a write failure the editor stays open and no result is posted.
            LogUtils.e(e.getMessage());
            Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the editor's position and the file's absolute path on the default EventBus under
        // EDIT_PHOTO_SUCCESS, then closes.
        EventBus.getDefault().post(new MessageEvent("EDIT_PHOTO_SUCCESS", new PhotoEditResult(act.position, file.getAbsolutePath())));
        act.finish();
    }

    /**
     * The photo (a file path or a content URI, as the movie maker sends it) at its own size,
     * turned upright as its EXIF orientation says, as the preview shows it; null if unreadable.
     */
    public static Bitmap loadPhoto(Context context, String path) {
        // A leading / is taken as a file path and wrapped as a file URI; any other string goes
        // through Uri.parse.
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        // Two streams on the same URI, because decoding consumes one and ExifInterface needs its
        // own read from the start.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             InputStream exifIn = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A missing orientation tag counts as normal, which leaves the bitmap as decoded.
            int orientation = new ExifInterface(exifIn).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return bitmap == null ? null : TransformationUtils.rotateImageExif(Glide.get(context).getBitmapPool(), bitmap, orientation);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
