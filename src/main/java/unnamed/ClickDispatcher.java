/*
 * One click listener shared by many lists and screens. The kind code chosen at construction picks
 * a branch, and target is cast to the holder or activity that branch expects, so a kind paired
 * with the wrong target throws ClassCastException. Many branches read the clicked item by the
 * holder's layout position, record the selection on the adapter, and pass it to a listener cast to
 * a concrete class whose activity or adapter is then changed. Some of them then redraw the
 * adapter.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.AlbumAdapter;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectedPhotoAdapter;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 11 each have their own case; every other value, negative ones included, is
     * handled as removal of a selected photo.
     */
    public final int kind;
    /**
     * The holder or activity that the chosen branch casts to; its runtime type must match kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LutAdapter.FilterHolder holder = (LutAdapter.FilterHolder) target;
                LutAdapter adapter = holder.adapter;
                // Clicking the filter that is already selected (compared ignoring case) resets the
                // selection to the first entry of the filter list; any other click selects the
                // clicked filter. For example, with "A" selected, clicking "a" falls back to the
                // first entry.
                adapter.selectedFilter = adapter.selectedFilter.equalsIgnoreCase(adapter.getItem(holder.getLayoutPosition())) ? TimeFormat.getFilterList().get(0) : adapter.getItem(holder.getLayoutPosition());

                LutAdapter.FilterListener listener = adapter.callback;
                if (listener != null) {
                    String selectedFilter = adapter.selectedFilter;
                    PhotoEditorListener callback = (PhotoEditorListener) listener;
                    PhotoEditorMVActivity act = callback.activity;
                    // Any exception from the loop, the curve load or the preview refresh is only
                    // printed, and the adapter is still redrawn below.
                    try {
                        // An empty selection, or one equal to the first list entry, becomes an
                        // empty placeholderText, which makes loadCurveFile put a plain tone curve
                        // in place. Any other name is used as the curve's asset file name.
                        act.placeholderText = (TextUtils.isEmpty(selectedFilter) || selectedFilter.equalsIgnoreCase(TimeFormat.getFilterList().get(0))) ? "" : selectedFilter;

                        // This loop only logs the first adjustment label of each ItemGroup and
                        // changes no state. An ItemGroup with an empty adjustments list throws
                        // here, which skips the curve reload through the catch.
                        for (int i = 0; i < act.items.size(); i++) {
                            if (act.items.get(i) instanceof ItemGroup) {
                                LogUtils.e(((ItemGroup) act.items.get(i)).adjustments.get(0).label);
                            }
                        }
                        act.filterManager.loadCurveFile(act.placeholderText);
                        act.updatePreviewBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not a listener exists, so the list always redraws the new
                // selection.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                StickerCategoryAdapter.CategoryViewHolder holder = (StickerCategoryAdapter.CategoryViewHolder) target;
                StickerCategoryAdapter adapter = holder.adapter;
                // The selection is stored before the listener check, so the highlighted category
                // changes even when no listener is set.
                adapter.selectedPosition = holder.getLayoutPosition();
                StickerCategoryAdapter.CategorySelectListener listener = adapter.listener;
                if (listener != null) {
                    StickerItem item = adapter.getItem(holder.getLayoutPosition());
                    // The listener must be a CallbackAdapter whose target is the AssetListAdapter;
                    // any other listener type throws ClassCastException outside these try blocks.
                    AssetListAdapter assetAdapter = (AssetListAdapter) ((CallbackAdapter) listener).target;
                    try {
                        assetAdapter.selectedItem = item;
                        try {
                            // Lists the asset folder named by the category path and gives those
                            // file names to the asset adapter. If listing fails, the old data
                            // stays, but selectedItem already points at the new category.
                            assetAdapter.setData(Arrays.asList(assetAdapter.context.getAssets().list(item.path)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                AssetListAdapter.AssetViewHolder holder = (AssetListAdapter.AssetViewHolder) target;
                int position = holder.getLayoutPosition();
                AssetListAdapter adapter = holder.adapter;
                AssetListAdapter.AssetSelectListener listener = adapter.listener;
                if (listener != null) {
                    String itemName = adapter.getItem(holder.getLayoutPosition());
                    // Joins the current category folder and the clicked file name, for example
                    // path "stickers/cat" and item "a.png" give "stickers/cat/a.png".
                    final String bitmapPath = adapter.selectedItem.path + "/" + itemName;
                    PhotoEditorListener callback = (PhotoEditorListener) listener;
                    PhotoEditorMVActivity act = callback.activity;
                    // The asset stream is closed once the drawable is read from it.
                    try (InputStream stream = act.getAssets().open(bitmapPath)) {
                        Drawable drawable = Drawable.createFromStream(stream, null);
                        LabelView labelView = ((PhotoEditorBinding) act.binding).labelView;
                        DrawableHolder sticker = new DrawableHolder(drawable);
                        // Add right away once laid out, otherwise defer until layout
                        if (ViewCompat.isLaidOut(labelView)) {
                            labelView.addSticker(sticker, 1);
                        } else {
                            labelView.post(new ViewPostRunnable(labelView, sticker));
                        }
                    } catch (Exception e) {
                        // A failure to open or decode the asset only logs the message, and no
                        // sticker is added.
                        LogUtils.e(e.getMessage());
                    }

                }
                // Redraws the asset list whether or not a listener was set.
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                ColorAdapter.CategoryViewHolder holder = (ColorAdapter.CategoryViewHolder) target;
                ColorAdapter adapter = holder.adapter;
                ColorAdapter.ColorClickListener listener = adapter.listener;
                String clickedColor = adapter.getItem(holder.getLayoutPosition());
                // There is no null test on the listener; the getClass call below throws
                // NullPointerException when none is set.
                PhotoEditorListener callback = (PhotoEditorListener) listener;
                callback.getClass();
                PhotoEditorMVActivity activity = callback.activity;
                // Nothing happens unless a sticker is currently selected, and that sticker is cast
                // to TextSticker.
                if (activity.hasCurrentSticker()) {
                    TextSticker currentSticker = (TextSticker) ((PhotoEditorBinding) activity.binding).labelView.getCurrentSticker();
                    // The "header" item opens the color picker, seeded with the sticker's current
                    // text color, instead of applying a color.
                    if (clickedColor.equals("header")) {
                        activity.showColorPicker(currentSticker.textPaint.getColor());
                    } else if (activity.hasCurrentSticker()) {
                        // Other items must be strings Color.parseColor accepts, for example
                        // "#FF0000"; any other string throws IllegalArgumentException, which is
                        // not caught here.
                        int colorValue = Color.parseColor(clickedColor);
                        currentSticker.textPaint.setColor(colorValue);
                        // The color is stored both on the paint and in the sticker's textColor
                        // field, then the text layout is rebuilt and the view is told to update
                        // the sticker.
                        currentSticker.textColor = colorValue;
                        currentSticker.updateTextLayout();
                        ((PhotoEditorBinding) activity.binding).labelView.updateSticker(currentSticker);
                    }
                }
                return;
            }
            case 4: {
                FontListAdapter.FontViewHolder holder = (FontListAdapter.FontViewHolder) target;
                FontListAdapter adapter = holder.adapter;
                // The clicked item is the font file name inside the assets "font" folder, so an
                // item "x.ttf" loads "font/x.ttf".
                Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "font/" + adapter.getItem(holder.getLayoutPosition()));
                PhotoEditorListener listener = (PhotoEditorListener) adapter.clickHandler;
                listener.getClass();
                PhotoEditorMVActivity activity = listener.activity;
                if (activity.hasCurrentSticker()) {
                    TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) activity.binding).labelView.getCurrentSticker();
                    stickerView.typeface = typeface;
                    Paint paint = stickerView.textPaint;
                    paint.setTypeface(typeface);
                    stickerView.updateTextLayout();
                    ((PhotoEditorBinding) activity.binding).labelView.updateSticker(stickerView);
                    // After the typeface change, the italic, bold, underline and strike-through
                    // flags are applied to the paint again; italic is imitated with a -0.25
                    // horizontal skew. These paint changes happen after updateSticker has been
                    // called.
                    if (stickerView.isItalic) {
                        paint.setTextSkewX(-0.25f);
                    }

                    paint.setFakeBoldText(stickerView.isBold);
                    paint.setUnderlineText(stickerView.isUnderline);
                    paint.setStrikeThruText(stickerView.isStrikeThrough);
                }
                return;
            }
            case 5: {
                TextStyleAdapter.PresetViewHolder holder = (TextStyleAdapter.PresetViewHolder) target;
                TextStyleAdapter adapter = holder.adapter;
                TextStyleAdapter.PresetClickListener listener = adapter.listener;
                TextStylePreset item = adapter.getItem(holder.getLayoutPosition());
                PhotoEditorListener callback = (PhotoEditorListener) listener;
                callback.getClass();
                // Passes the clicked preset straight to the editor activity; this branch does not
                // redraw the adapter.
                callback.activity.applyShadowPreset(item);
                return;
            }
            case 6: {
                IntroductionMVActivity act = (IntroductionMVActivity) target;
                // Next button of the intro pager: page 0 moves to 1 and page 1 moves to 2. Only on
                // page 2 does control fall through to finish the introduction; any other page
                // index does nothing.
                int current = ((ActivityIntroductionBinding) act.binding).viewPager.getCurrentItem();
                if (current != 0) {
                    if (current == 1) {
                        ((ActivityIntroductionBinding) act.binding).viewPager.setCurrentItem(2);
                        return;
                    } else if (current != 2) {
                        return;
                    }
                } else {
                    ((ActivityIntroductionBinding) act.binding).viewPager.setCurrentItem(1);
                    return;
                }
                // Marks the introduction complete, opens the home screen with a slide transition,
                // and finishes this activity so that back does not return to it.
                SharedPrefs.getDefault().putValue("INTRO_COMPLETE", Boolean.TRUE);

                act.startActivity(new Intent(act, HomeMVActivity.class));
                act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                act.finish();
                return;
            }
            case 7: {
                ListDataAdapter.PhotoViewHolder holder = (ListDataAdapter.PhotoViewHolder) target;
                ListDataAdapter adapter = holder.adapter;
                // Records the clicked position and redraws the list.
                adapter.selectedPosition = holder.getLayoutPosition();
                if (adapter.listener != null) {
                    String item = adapter.getItem(holder.getLayoutPosition());
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) target;
                FilterAdapter adapter = holder.adapter;
                // The selection is stored before the listener check, so the list highlights it
                // even without a listener.
                adapter.selectedItem = adapter.getItem(holder.getLayoutPosition());
                FilterAdapter.FilterListener listener = adapter.listener;
                if (listener != null) {
                    FilterItem item = adapter.getItem(holder.getLayoutPosition());
                    VideoMakerListeners callback = (VideoMakerListeners) listener;
                    BaseFilterRenderer renderer = callback.activity.movieRenderer;
                    GpuFilterBase filterEffect;
                    // ordinalOf values 1 to 4 pick built-in effects. Any other value is treated as
                    // a LUT, built from the effectType string itself.
                    switch (AnimationMath.ordinalOf(item.effectType)) {
                        case 1:
                            filterEffect = new EmbossFilter();
                            break;
                        case 2:
                            filterEffect = new EffectFour();
                            break;
                        case 3:
                            filterEffect = new EffectThree();
                            break;
                        case 4:
                            filterEffect = new EffectTwo();
                            break;
                        default:
                            filterEffect = new LutShader(item.effectType);
                            break;
                    }
                    // The renderer's filter field is written while holding filterLock, so the
                    // write is synchronized with any other code that locks the same object.
                    synchronized (renderer.filterLock) {
                        renderer.filter = filterEffect;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                MusicTrackAdapter.MusicTrackViewHolder holder = (MusicTrackAdapter.MusicTrackViewHolder) target;
                MusicTrackAdapter adapter = holder.adapter;
                adapter.selectedPosition = holder.getLayoutPosition();
                MusicTrackAdapter.MusicTrackListener listener = adapter.listener;
                if (listener != null) {
                    VideoMakerMVActivity act = ((VideoMakerListeners) listener).activity;
                    // Position 0 means no music; others map to the numbered mp3 files
                    if (adapter.selectedPosition == 0) {
                        act.selectedAudioPath = "";
                        act.selectedAudioUri = null;
                    } else {
                        // Row positions are shifted by one because row 0 is the no-music choice;
                        // for example, position 3 gives outputDir plus separator plus "2.mp3".
                        act.selectedAudioPath = act.outputDir + File.separator + ("" + (adapter.selectedPosition - 1) + ".mp3");
                        File file = new File(act.selectedAudioPath);
                        act.selectedAudioUri = Uri.fromFile(file);
                    }

                    // In both branches the audio fields are set first, then startRender is invoked
                    // with the composition's data loader.
                    act.startRender(act.composition.dataLoader);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                TransitionAdapter.TransitionHolder holder = (TransitionAdapter.TransitionHolder) target;
                TransitionAdapter adapter = holder.adapter;
                // The selection is tracked by the template id, not by list position.
                adapter.selectedId = adapter.getItem(holder.getLayoutPosition()).id;
                TransitionAdapter.Listener listener = adapter.listener;
                if (listener != null) {
                    TemplateItem item = adapter.getItem(holder.getLayoutPosition());
                    VideoMakerMVActivity act = ((VideoMakerListeners) listener).activity;
                    act.transitionId = item.id;
                    act.startRender(act.composition.dataLoader);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                AlbumAdapter.AlbumViewHolder holder = (AlbumAdapter.AlbumViewHolder) target;
                AlbumAdapter adapter = holder.adapter;
                AlbumAdapter.AlbumClickListener listener = adapter.clickListener;
                if (listener != null) {
                    // Switches the gallery to the clicked album: the title becomes the album name,
                    // the photo grid gets the album's photos and scrolls to the top, and the album
                    // list is hidden.
                    Album album = adapter.getItem(holder.getLayoutPosition());
                    SelectPhotoListener selectPhotoListener = (SelectPhotoListener) listener;
                    SelectPhotoMVActivity activity = selectPhotoListener.activity;
                    ((ActivityChooseImageBinding) activity.binding).tvAlbum.setText(album.albumName);
                    activity.galleryAdapter.setData(album.photos);
                    ((ActivityChooseImageBinding) activity.binding).rvPhoto.scrollToPosition(0);
                    activity.hideAlbumList();
                }
                return;
            }
            default: {
                SelectedPhotoAdapter.SelectedViewHolder holder = (SelectedPhotoAdapter.SelectedViewHolder) target;
                // The binding adapter position is negative when the holder is no longer bound to
                // this adapter; such clicks, and positions at or past the item count, do nothing.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    SelectedPhotoAdapter adapter = holder.adapter;
                    if (position < adapter.getItemCount()) {
                        // Removes the item from the adapter's list, notifies only that row so it
                        // animates out, then has the select-photo activity refresh its selection
                        // count.
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                        SelectedPhotoAdapter.SelectedClickListener listener = adapter.clickListener;
                        holder.getBindingAdapterPosition();
                        SelectPhotoListener selectPhotoListener = (SelectPhotoListener) listener;
                        // Throws NullPointerException here if the adapter has no click listener,
                        // after the item is already removed.
                        selectPhotoListener.getClass();
                        selectPhotoListener.activity.updateSelectionCount();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Note the argument order: target first, then kind.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
