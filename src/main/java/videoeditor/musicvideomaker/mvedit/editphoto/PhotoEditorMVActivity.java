/*
 * Runs a single-photo editing screen. It reads a photo path from the intent and shows a
 * transformed, GPU-filtered preview. The user can rotate, flip, crop, filter and adjust the photo,
 * and place image stickers and styled text on a LabelView overlay. The preview is always rebuilt
 * by updatePreviewBitmap from sourceBitmap plus the rotation and flip fields and the filter
 * manager's list, so those fields are the shared editing state. showMenu makes one panel from
 * menuIds visible at a time, and onBackPressed walks back out of panels, undoing rotate, filter or
 * adjust changes that were not applied. Text styling acts only on the selected TextSticker, and
 * editMode tells the color picker and the text alpha slider which property to change.
 */
package videoeditor.musicvideomaker.mvedit.editphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdLoadCallback;
import unnamed.AdjustSeekBarListener;
import unnamed.AssetListAdapter;
import unnamed.BaseBindingActivity;
import unnamed.BannerAdFactory;
import unnamed.CachedGradientDrawable;
import unnamed.CallbackAdapter;
import unnamed.ClickListenerBinder;
import unnamed.ColorAdapter;
import unnamed.StickerCategoryAdapter;
import unnamed.ColorPalette;
import unnamed.FilterAdjustment;
import unnamed.FontListAdapter;
import unnamed.TextStylePreset;
import unnamed.GpuFilterManager;
import unnamed.ItemGroup;
import unnamed.ItemState;
import unnamed.LabelTouchDrawable;
import unnamed.LutAdapter;
import unnamed.MessageEvent;
import unnamed.PhotoEditorBinding;
import unnamed.PhotoEditorClickListener;
import unnamed.PhotoEditorListener;
import unnamed.PhotoEditorMenuClickListener;
import unnamed.PhotoEditorStickerListener;
import unnamed.PreviewRunnable;
import unnamed.StickerGestureHandler;
import unnamed.StickerIconListener;
import unnamed.StickerItem;
import unnamed.TextStyleAdapter;
import unnamed.TextSticker;
import unnamed.TextData;
import unnamed.TimeFormat;
import unnamed.ViewPostRunnable;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelScaleListener;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Serves as the SeekBar listener for the five text border and text alpha sliders registered in
 * initViews; the adjust slider has its own AdjustSeekBarListener instead.
 */
public class PhotoEditorMVActivity extends BaseBindingActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Shown by onBackPressed from the main edit menu, and built once in initViews with a cancel
     * button (menu code 4) and an exit button (menu code 5).
     */
    public BottomSheetDialog discardDialog;
    /**
     * Chooses the text property that showColorPicker and the text alpha slider change: 1 is the
     * sticker background, 2 the stroke, 3 the shadow, and 4 the text color and alpha. With any
     * other value, OK in the picker changes nothing and the alpha slider is ignored.
     */
    public int editMode;
    /**
     * Adjustment entries that restoreAdjustments copies back into the filter manager when the
     * adjust panel is left with back.
     */
    public ItemGroup adjustments;
    /**
     * Filter type the adjust slider currently shows; 12 is the type that restoreAdjustments pairs
     * with the brightness title.
     */
    public int adjustType = 12;
    /**
     * The first two are the flips applied by updatePreviewBitmap; the saved pair is what
     * revertChanges restores when the rotate panel is cancelled.
     */
    public boolean flipVertical, flipHorizontal, savedFlipHorizontal, savedFlipVertical;
    /**
     * Bitmap from the latest Glide load, before rotation, flips and filters; it stays null until
     * the first load finishes, and until then updatePreviewBitmap returns at once.
     */
    public Bitmap sourceBitmap;
    public GpuFilterManager filterManager;
    /**
     * Corner icons for image stickers; textMenuItems reuses the same delete, scale and
     * reset-rotation objects.
     */
    public List<LabelTouchDrawable> stickerMenuItems;
    public List<LabelTouchDrawable> textMenuItems;
    public AdView adView;
    /**
     * File named by the intent's photoPath extra; revertChanges switches back to it after a crop
     * has replaced currentPath.
     */
    public String originalPath;
    /**
     * The photo's position in the movie, handed back with the edited photo.
     */
    public int position;
    /**
     * Path of the photo on screen; it starts equal to originalPath and becomes the cropped file
     * after a CROP_PHOTO_SUCCESS event.
     */
    public String currentPath;
    /**
     * Preview rotation in degrees, passed to Matrix.postRotate; savedRotation holds the value that
     * revertChanges goes back to.
     */
    public int rotation = 0;
    public static final int ZERO = 0;
    /**
     * Every panel that showMenu toggles. After a showMenu call with one of these ids, that panel
     * is visible and all the others are GONE.
     */
    public final int[] menuIds = new int[]{
            R.id.layoutEditPhotoMenu,
            R.id.layoutRotateFlipPhotoMenu,
            R.id.layoutAdjust,
            R.id.layoutFilter,
            R.id.layoutSticker,
            R.id.layoutEditTextTool,
            R.id.llEditorFont,
            R.id.llEditorColor,
            R.id.llEditorBorder,
            R.id.llEditorStyle
    };
    public int savedRotation = 0;

    @Override
    public final ViewBinding createBinding() {
        // Every use of binding in this class casts it to PhotoEditorBinding, so this must keep
        // returning that type.
        return PhotoEditorBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Style presets for the style tab; initColorPresets replaces this whole list.
     */
    public ArrayList<TextStylePreset> colorPresets = new ArrayList<>();
    /**
     * Holds the starting photo state: first an ItemState with the path and the saved rotation and
     * flips, then an ItemGroup built from the filter list.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Fill color given to a new background drawable when a border slider moves on a text sticker
     * that has no background yet.
     */
    public final int accentColor = Color.parseColor("#eb5768");
    /**
     * Color of newly added text stickers; this is opaque white.
     */
    public final int textColor = Color.parseColor("#FFFFFF");
    /**
     * Name of the filter in effect. The filter grid marks it when rebuilt, and back from the
     * filter panel reloads its curve. An empty value means no selection is passed to the grid.
     */
    public String selectedFilter = "";
    public String placeholderText = "";

    @Override
    public final void initViews() {
        // Both paths start equal, so revertChanges reloads the file only once a crop has changed
        // currentPath.
        currentPath = originalPath = getIntent().getStringExtra("photoPath");
        // A missing position extra gives 0.
        position = getIntent().getIntExtra("position", 0);

        filterManager = new GpuFilterManager(this);

        // Built from the filter manager's list at start-up, so the filter manager must exist
        // first; restoreAdjustments later puts these entries back.
        adjustments = new ItemGroup(filterManager.filters);
        // Reading index 1 needs at least two adjustment entries; with fewer,
        // IndexOutOfBoundsException stops initViews here.
        LogUtils.e("Brightness: " + adjustments.adjustments.get(1).percent);

        // The first entry records the saved transform state, which at this point is rotation 0
        // with no flips.
        items.add(new ItemState(originalPath, savedRotation, savedFlipHorizontal, savedFlipVertical));
        items.add(new ItemGroup(filterManager.filters));

        // Starts an asynchronous load; the filter grid and preview are only filled when Glide
        // delivers the bitmap.
        loadBitmap(originalPath);

        LabelTouchDrawable deleteItem = new LabelTouchDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete), ZERO);
        deleteItem.listener = new StickerGestureHandler(1);

        LabelTouchDrawable scaleItem = new LabelTouchDrawable(ContextCompat.getDrawable(this, R.drawable.icon_scale), 3);
        scaleItem.listener = new LabelScaleListener();

        LabelTouchDrawable flipItem = new LabelTouchDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sticker_flip), 1);
        flipItem.listener = new StickerGestureHandler();

        LabelTouchDrawable resetRotationItem = new LabelTouchDrawable(ContextCompat.getDrawable(this, R.drawable.icon_reset_rotation), 2);
        resetRotationItem.listener = new StickerGestureHandler(3);

        LabelTouchDrawable editItem = new LabelTouchDrawable(ContextCompat.getDrawable(this, R.drawable.icon_edit), 1);
        editItem.listener = new PhotoEditorStickerListener(this);

        // The two lists differ only in the third icon: image stickers get flip, text stickers get
        // edit.
        stickerMenuItems = Arrays.asList(deleteItem, scaleItem, flipItem, resetRotationItem);
        textMenuItems = Arrays.asList(deleteItem, scaleItem, editItem, resetRotationItem);

        ((PhotoEditorBinding) binding).labelView.setIcons(stickerMenuItems);
        ((PhotoEditorBinding) binding).labelView.setBackgroundColor(Color.TRANSPARENT);
        // Fields on the label view are set directly, so each change is followed by a redraw
        // request to take effect.
        LabelView labelView = ((PhotoEditorBinding) binding).labelView;
        labelView.locked = false;
        labelView.invalidate();
        LabelView constrainedLabelView = ((PhotoEditorBinding) binding).labelView;
        constrainedLabelView.constrained = true;
        constrainedLabelView.postInvalidate();
        ((PhotoEditorBinding) binding).labelView.stickerListener = new StickerIconListener(this);
        ((PhotoEditorBinding) binding).layoutZoom.setListener(new PhotoEditorStickerListener(this));
        ((PhotoEditorBinding) binding).layoutAdjust.seekbarTune.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        // Fills the sticker lists from assets; a failure is logged and leaves the sticker panel
        // empty.
        initStickerPicker();

        // Each PhotoEditorMenuClickListener code from 0 to 29 is bound to exactly one view in this
        // method. The codes passed to ClickListenerBinder and PhotoEditorClickListener cover 0 to
        // 25 with none repeated between them, so a new button needs a code that is still free in
        // its listener class.
        final PhotoEditorMenuClickListener backClickListener = new PhotoEditorMenuClickListener(this, 0);
        ((PhotoEditorBinding) binding).layoutEditPhotoMenu.btnBack.setOnClickListener(backClickListener);

        final PhotoEditorMenuClickListener saveClickListener = new PhotoEditorMenuClickListener(this, 1);
        ((PhotoEditorBinding) binding).layoutEditPhotoMenu.btnDone.setOnClickListener(saveClickListener);

        final PhotoEditorMenuClickListener hideBorderClickListener = new PhotoEditorMenuClickListener(this, 2);
        ((PhotoEditorBinding) binding).layoutMain.setOnClickListener(hideBorderClickListener);

        final PhotoEditorMenuClickListener resetClickListener = new PhotoEditorMenuClickListener(this, 3);
        ((PhotoEditorBinding) binding).layoutEditPhotoMenu.btnReset.setOnClickListener(resetClickListener);

        ClickListenerBinder.bind(this, 6, ((PhotoEditorBinding) binding).layoutEditPhotoMenu.menuFilter);
        ClickListenerBinder.bind(this, 7, ((PhotoEditorBinding) binding).layoutEditPhotoMenu.menuSticker);
        ClickListenerBinder.bind(this, 8, ((PhotoEditorBinding) binding).layoutEditPhotoMenu.menuAdjust);
        ClickListenerBinder.bind(this, 9, ((PhotoEditorBinding) binding).layoutEditPhotoMenu.menuEdit);
        ClickListenerBinder.bind(this, 10, ((PhotoEditorBinding) binding).layoutEditPhotoMenu.menuText);

        final PhotoEditorClickListener undoClickListener = new PhotoEditorClickListener(this, 11);
        ((PhotoEditorBinding) binding).layoutEditPhotoMenu.btnUndo.setOnClickListener(undoClickListener);

        final PhotoEditorClickListener closeAdjustClickListener = new PhotoEditorClickListener(this, 12);
        ((PhotoEditorBinding) binding).layoutAdjust.btnCloseAdjust.setOnClickListener(closeAdjustClickListener);

        final PhotoEditorClickListener applyAdjustClickListener = new PhotoEditorClickListener(this, 15);
        ((PhotoEditorBinding) binding).layoutAdjust.btnDoneAdjust.setOnClickListener(applyAdjustClickListener);

        // The tab codes 13, 14 and 16 to 23 fill the gaps around the close and apply codes 12 and
        // 15 used above.
        ClickListenerBinder.bind(this, 16, ((PhotoEditorBinding) binding).layoutAdjust.layoutBrightness);
        ClickListenerBinder.bind(this, 17, ((PhotoEditorBinding) binding).layoutAdjust.layoutContrast);
        ClickListenerBinder.bind(this, 18, ((PhotoEditorBinding) binding).layoutAdjust.layoutExposure);
        ClickListenerBinder.bind(this, 19, ((PhotoEditorBinding) binding).layoutAdjust.layoutWhiteBalance);
        ClickListenerBinder.bind(this, 20, ((PhotoEditorBinding) binding).layoutAdjust.layoutSaturation);
        ClickListenerBinder.bind(this, 21, ((PhotoEditorBinding) binding).layoutAdjust.layoutHighlight);
        ClickListenerBinder.bind(this, 22, ((PhotoEditorBinding) binding).layoutAdjust.layoutMonochrome);
        ClickListenerBinder.bind(this, 23, ((PhotoEditorBinding) binding).layoutAdjust.layoutHue);
        ClickListenerBinder.bind(this, 13, ((PhotoEditorBinding) binding).layoutAdjust.layoutVignette);
        ClickListenerBinder.bind(this, 14, ((PhotoEditorBinding) binding).layoutAdjust.layoutSharpen);

        final PhotoEditorMenuClickListener closeRotateClick = new PhotoEditorMenuClickListener(this, 29);
        ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.btnCloseRotate.setOnClickListener(closeRotateClick);

        // Apply for rotate goes to PhotoEditorClickListener code 0, while close goes to
        // PhotoEditorMenuClickListener code 29, so the two buttons are handled by different
        // classes.
        final PhotoEditorClickListener applyRotateClick = new PhotoEditorClickListener(this, 0);
        ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.btnApplyRotate.setOnClickListener(applyRotateClick);

        ClickListenerBinder.bind(this, 1, ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.menuCrop);
        ClickListenerBinder.bind(this, 2, ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.menuRight);
        ClickListenerBinder.bind(this, 3, ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.menuLeft);
        ClickListenerBinder.bind(this, 4, ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.menuVertical);
        ClickListenerBinder.bind(this, 5, ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.menuHorizontal);

        final PhotoEditorMenuClickListener addTextClick = new PhotoEditorMenuClickListener(this, 6);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddtextAdd.setOnClickListener(addTextClick);

        final PhotoEditorMenuClickListener editTextClick = new PhotoEditorMenuClickListener(this, 17);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddtextEdit.setOnClickListener(editTextClick);

        final PhotoEditorMenuClickListener fontMenuClick = new PhotoEditorMenuClickListener(this, 21);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddtextFont.setOnClickListener(fontMenuClick);

        final PhotoEditorMenuClickListener colorMenuClick = new PhotoEditorMenuClickListener(this, 22);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddtextColor.setOnClickListener(colorMenuClick);

        final PhotoEditorMenuClickListener borderMenuClick = new PhotoEditorMenuClickListener(this, 23);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddtextBorder.setOnClickListener(borderMenuClick);

        final PhotoEditorMenuClickListener styleMenuClick = new PhotoEditorMenuClickListener(this, 24);
        ((PhotoEditorBinding) binding).layoutEditTextTool.llAddTextStyle.setOnClickListener(styleMenuClick);

        final PhotoEditorMenuClickListener backgroundColorClick = new PhotoEditorMenuClickListener(this, 25);
        ((PhotoEditorBinding) binding).llEditorBorder.viewBorderBackground.setOnClickListener(backgroundColorClick);

        final PhotoEditorMenuClickListener randomStyleClick = new PhotoEditorMenuClickListener(this, 26);
        ((PhotoEditorBinding) binding).llEditorStyle.styleRandom.setOnClickListener(randomStyleClick);

        final PhotoEditorMenuClickListener defaultStyleClick = new PhotoEditorMenuClickListener(this, 27);
        ((PhotoEditorBinding) binding).llEditorStyle.styleDefault.setOnClickListener(defaultStyleClick);

        final PhotoEditorMenuClickListener shadowUpClick = new PhotoEditorMenuClickListener(this, 28);
        ((PhotoEditorBinding) binding).llEditorStyle.ivShadowUp.setOnClickListener(shadowUpClick);

        final PhotoEditorMenuClickListener shadowDownClick = new PhotoEditorMenuClickListener(this, 7);
        ((PhotoEditorBinding) binding).llEditorStyle.ivShadowDown.setOnClickListener(shadowDownClick);

        final PhotoEditorMenuClickListener strokeUpClick = new PhotoEditorMenuClickListener(this, 8);
        ((PhotoEditorBinding) binding).llEditorStyle.ivStrokeUp.setOnClickListener(strokeUpClick);

        final PhotoEditorMenuClickListener strokeDownClick = new PhotoEditorMenuClickListener(this, 9);
        ((PhotoEditorBinding) binding).llEditorStyle.ivStrokeDown.setOnClickListener(strokeDownClick);

        final PhotoEditorMenuClickListener shadowColorClick = new PhotoEditorMenuClickListener(this, 10);
        ((PhotoEditorBinding) binding).llEditorStyle.viewShadow.setOnClickListener(shadowColorClick);

        final PhotoEditorMenuClickListener strokeColorClick = new PhotoEditorMenuClickListener(this, 11);
        ((PhotoEditorBinding) binding).llEditorStyle.viewStroke.setOnClickListener(strokeColorClick);

        final PhotoEditorMenuClickListener alignLeftClick = new PhotoEditorMenuClickListener(this, 12);
        ((PhotoEditorBinding) binding).llEditorStyle.gravityLeft.setOnClickListener(alignLeftClick);

        final PhotoEditorMenuClickListener alignCenterClick = new PhotoEditorMenuClickListener(this, 13);
        ((PhotoEditorBinding) binding).llEditorStyle.gravityCenter.setOnClickListener(alignCenterClick);

        final PhotoEditorMenuClickListener alignRightClick = new PhotoEditorMenuClickListener(this, 14);
        ((PhotoEditorBinding) binding).llEditorStyle.gravityRight.setOnClickListener(alignRightClick);

        final PhotoEditorMenuClickListener strikeThroughClick = new PhotoEditorMenuClickListener(this, 15);
        ((PhotoEditorBinding) binding).llEditorStyle.styleStrike.setOnClickListener(strikeThroughClick);

        final PhotoEditorMenuClickListener underlineClick = new PhotoEditorMenuClickListener(this, 16);
        ((PhotoEditorBinding) binding).llEditorStyle.styleUnderline.setOnClickListener(underlineClick);

        final PhotoEditorMenuClickListener italicClick = new PhotoEditorMenuClickListener(this, 18);
        ((PhotoEditorBinding) binding).llEditorStyle.styleItalic.setOnClickListener(italicClick);

        final PhotoEditorMenuClickListener boldClick = new PhotoEditorMenuClickListener(this, 19);
        ((PhotoEditorBinding) binding).llEditorStyle.styleBold.setOnClickListener(boldClick);

        final PhotoEditorMenuClickListener normalStyleClick = new PhotoEditorMenuClickListener(this, 20);
        ((PhotoEditorBinding) binding).llEditorStyle.styleNormal.setOnClickListener(normalStyleClick);
        final PhotoEditorClickListener closeFilterClick = new PhotoEditorClickListener(this, 24);
        ((PhotoEditorBinding) binding).layoutFilter.btnCloseFilter.setOnClickListener(closeFilterClick);
        final PhotoEditorClickListener applyFilterClick = new PhotoEditorClickListener(this, 25);
        ((PhotoEditorBinding) binding).layoutFilter.btnApplyFilter.setOnClickListener(applyFilterClick);


        // Lists the files in the font asset folder for the font tab.
        loadFonts();

        // The color tab shows ColorPalette.colors, and a pick is passed to PhotoEditorListener.
        ColorAdapter colorAdapter = new ColorAdapter(this, ColorPalette.colors, new PhotoEditorListener(this));
        ((PhotoEditorBinding) binding).llEditorColor.rvColor.setAdapter(colorAdapter);

        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderAlpha.setMax(255);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorder.setMax(100);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderHeight.setMax(500);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderWidth.setMax(500);
        ((PhotoEditorBinding) binding).llEditorColor.seekBarAlphaText.setMax(255);

        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderAlpha.setOnSeekBarChangeListener(this);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorder.setOnSeekBarChangeListener(this);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderHeight.setOnSeekBarChangeListener(this);
        ((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderWidth.setOnSeekBarChangeListener(this);
        ((PhotoEditorBinding) binding).llEditorColor.seekBarAlphaText.setOnSeekBarChangeListener(this);
        // The border sliders above are capped at alpha 255, corner radius 100, and height and
        // width 500, and they report to this activity. The style presets are built next.
        initColorPresets();
        // Created once here and only shown by onBackPressed, which checks isShowing so that
        // repeated back presses do not show it again.
        discardDialog = new BottomSheetDialog(this);
        View discardView = getLayoutInflater().inflate(R.layout.dialog_discard_photo, null);
        discardView.findViewById(R.id.btnCancel).setOnClickListener(new PhotoEditorMenuClickListener(this, 4));
        discardView.findViewById(R.id.btnExit).setOnClickListener(new PhotoEditorMenuClickListener(this, 5));
        discardDialog.setContentView(discardView);

        // Without a connection no ad request is made; the ad area is hidden and the placeholder
        // shimmer is stopped at once.
        if (NetworkUtils.isConnected()) {
            ((PhotoEditorBinding) binding).layoutAd.setVisibility(View.VISIBLE);
            ((PhotoEditorBinding) binding).shimmerLayout.setVisibility(View.VISIBLE);
            ((PhotoEditorBinding) binding).shimmerLayout.startShimmer();
            // The returned AdView is kept so that onPause, onResume and onDestroy can forward the
            // lifecycle to it; AdLoadCallback receives this activity.
            adView = BannerAdFactory.createBannerAd(
                    this,
                    ((PhotoEditorBinding) binding).layoutBannerAds,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    false,
                    new AdLoadCallback(this));
        } else {
            ((PhotoEditorBinding) binding).layoutAd.setVisibility(View.GONE);
            hideLoadingAd();
        }
    }

    /**
     * This replaces the filter manager's filter list with the entries held in adjustments and then
     * redraws.
     */
    public final void restoreAdjustments() {
        // Returns to the main menu first, because showAdjustment below only refreshes the adjust
        // slider and labels, not panel visibility.
        hideAllMenus();

        // The filter list is replaced in place, so every holder of the filter manager's list sees
        // the restored entries.
        filterManager.filters.clear();
        filterManager.filters.addAll(adjustments.adjustments);
        LogUtils.e("Brightness: " + adjustments.adjustments.get(1).percent);

        // Redraws with the restored values before the panel state is reset to brightness.
        updatePreviewBitmap();
        showAdjustment(12, R.string.brightness);
    }

    /**
     * Points the adjust slider at one filter type. The slider takes that type's stored percent,
     * and the label shows the percent minus 50, so 50 reads 0, 80 reads 30 and 20 reads -30. A
     * type missing from the list gives percent 0 and the label -50.
     */
    public final void showAdjustment(int type, int titleResId) {
        // Stored before the lookups; the second loop matches on this field, so it finds the same
        // entry as the first loop.
        adjustType = type;
        int percent = 0;

        for (FilterAdjustment adjustment : filterManager.filters) {
            if (type == adjustment.type) {
                percent = adjustment.percent;
                break;
            }
        }

        ((PhotoEditorBinding) binding).layoutAdjust.seekbarTune.setProgress(percent);
        ((PhotoEditorBinding) binding).layoutAdjust.tvTitle.setText(getString(titleResId));

        int textPercent = 0;
        for (FilterAdjustment adjustment : filterManager.filters) {
            if (adjustType == adjustment.type) {
                textPercent = adjustment.percent;
                break;
            }
        }
        ((PhotoEditorBinding) binding).layoutAdjust.tvTuneProgress.setText(String.valueOf(textPercent - 50));
    }

    /**
     * Builds the font tab from every file name in the font asset folder, in the order
     * AssetManager.list returns them.
     */
    public final void loadFonts() {
        String[] fontFiles;
        try {
            // The first name listed here is also the typeface of every new text sticker in
            // onMessageEvent.
            fontFiles = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
            fontFiles = null;
        }
        List<String> assetFontList = Arrays.asList(fontFiles);
        FontListAdapter fontListAdapter = new FontListAdapter(this, assetFontList, new PhotoEditorListener(this));
        ((PhotoEditorBinding) binding).llEditorFont.rvFont.setAdapter(fontListAdapter);

    }

    @Override
    public final void onBackPressed() {
        // Back is handled from the outermost state inward. From the main menu the discard sheet
        // opens. A text sub-tab steps back to the text tool. Each photo panel is left with its
        // pending changes undone.
        if (((PhotoEditorBinding) binding).layoutEditPhotoMenu.layoutEditPhotoMenu.getVisibility() == View.VISIBLE) {
            if (discardDialog != null && !discardDialog.isShowing()) {
                discardDialog.show();
            }
        } else {
            if (isBottomPanelOpen()) {
                // Font, color, border and style tabs all step back to the text tool rather than to
                // the main menu.
                showMenu(R.id.layoutEditTextTool);
            } else {
                if (((PhotoEditorBinding) binding).layoutFilter.layoutFilter.getVisibility() == View.VISIBLE) {
                    hideAllMenus();
                    // Reloads the curve for selectedFilter, dropping any other filter that was
                    // only previewed in the panel.
                    filterManager.loadCurveFile(selectedFilter);
                    updatePreviewBitmap();
                } else {
                    if (((PhotoEditorBinding) binding).layoutAdjust.layoutAdjust.getVisibility() == View.VISIBLE) {
                        // Leaving the adjust panel by back puts the adjustment values held in
                        // adjustments back into the filter manager, discarding slider moves made since.
                        restoreAdjustments();
                    } else {
                        if (((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.layoutRotateFlipPhotoMenu.getVisibility() == View.VISIBLE) {
                            // Puts rotation and flips back to their saved values and swaps a
                            // cropped file back for the original.
                            revertChanges();
                        } else {
                            // Any other panel, such as stickers or the text tool, just returns to
                            // the main menu.
                            hideAllMenus();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final boolean usesSlideTransition() {
        return true;
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed after the base cleanup; adView is null when there was no network at
        // start-up.
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Event types are matched by exact string; other types are handled only by the base class.
        if (messageEvent.type.equals("CROP_PHOTO_SUCCESS")) {
            // The cropped file becomes the current photo, and rotation and flips are cleared so
            // the new file is shown untransformed. The saved values stay as they were for
            // revertChanges.
            currentPath = (String) messageEvent.data;
            flipHorizontal = false;
            flipVertical = false;
            rotation = 0;
            loadBitmap(currentPath);
        } else if (messageEvent.type.equals("ADD_TEXT")) {
            showMenu(R.id.layoutEditTextTool);
            TextData text = (TextData) messageEvent.data;
            String inputTextStr = text.text;
            // New text is added with the selection border and corner icons shown.
            setStickerBorderVisible(true);
            // Add text
            Rect textRect = new Rect();
            Paint paint = new Paint();
            String[] fontFiles;
            try {
                // The new sticker's typeface is the first entry in the font asset folder, so that
                // folder must hold at least one file.
                fontFiles = getAssets().list("font");
            } catch (IOException e) {
                e.printStackTrace();
                fontFiles = null;
            }
            Typeface typeface = Typeface.createFromAsset(getAssets(), "font" + "/" + fontFiles[0]);
            paint.setTypeface(typeface);
            // Measurement uses 35 pixels, while the sticker itself is drawn at 35 sp.
            paint.setTextSize(35);
            paint.getTextBounds(inputTextStr, ZERO, inputTextStr.length(), textRect);
            // Background size comes from the measured bounds. Text 200 pixels wide and 30 high
            // over 2 lines gives (200 + 20) / 2 = 110 by 30 * 2 + 20 = 80. lineCount must be at
            // least 1, since integer division by zero throws ArithmeticException.
            int inputLabelWidth = (textRect.width() + 20) / text.lineCount;
            int inputLabelHeight = textRect.height() * text.lineCount + 20;
            final CachedGradientDrawable drawable = new CachedGradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setSize(inputLabelWidth, inputLabelHeight);
            drawable.setBounds(5, 5, 5, 5);
            // sticker text
            final TextSticker sticker = new TextSticker(getApplicationContext(), drawable);
            sticker.text = inputTextStr;
            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
            sticker.textSizeSp = 35;
            Paint textPaint = sticker.textPaint;
            // Converts 35 sp to pixels. With a scaledDensity of 3 the paint size becomes 105, and
            // that value is also stored in textSizePx.
            textPaint.setTextSize(35 * sticker.context.getResources().getDisplayMetrics().scaledDensity);
            sticker.textSizePx = textPaint.getTextSize();
            int textColor = this.textColor;
            textPaint.setColor(textColor);
            sticker.textColor = textColor;
            // The layout is rebuilt once after the color and again after the typeface, so the
            // final layout is measured with the asset font.
            sticker.updateTextLayout();
            textPaint.setTypeface(typeface);
            sticker.updateTextLayout();
            LabelView labelView = ((PhotoEditorBinding) binding).labelView;
            // the sticker can only be placed once the label view has been laid out
            if (ViewCompat.isLaidOut(labelView)) {
                labelView.addSticker(sticker, 1);
            } else {
                // Placement waits on the view's message queue until after layout, using the same
                // sticker.
                labelView.post(new ViewPostRunnable(labelView, sticker));
            }

        } else if (messageEvent.type.equals("EDIT_TEXT")) {
            // Editing also returns to the text tool. The new text is applied only when the
            // selection is a TextSticker; otherwise it is dropped.
            showMenu(R.id.layoutEditTextTool);
            TextData text = (TextData) messageEvent.data;
            String inputTextStr = text.text;
            // Edit Text
            if (hasCurrentSticker()) {
                TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
                Paint paint = new Paint();
                paint.setTypeface(stickerView.typeface);
                // textSizeSp is used here directly as a pixel size, matching the 35-pixel measure
                // used when the text was added.
                paint.setTextSize(stickerView.textSizeSp);
                Rect textRect = new Rect();
                paint.getTextBounds(inputTextStr, 0, inputTextStr.length(), textRect);
                // Same sizing formula as when text is added, so lineCount must again be at least
                // 1.
                int inputLabelWidth = (textRect.width() + 20) / text.lineCount;
                int inputLabelHeight = textRect.height() * text.lineCount + 20;
                // The existing background is reused so that its color, alpha and corner radius
                // survive the edit; only a sticker without one gets a fresh rectangle.
                CachedGradientDrawable drawable = stickerView.background;
                if (drawable == null) {
                    drawable = new CachedGradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setBounds(5, 5, 5, 5);
                }
                drawable.setSize(inputLabelWidth, inputLabelHeight);
                stickerView.drawable = drawable;
                // Both rectangles are reset to the sticker's current width and height before the
                // new text is laid out.
                stickerView.drawableRect.set(0, 0, stickerView.getWidth(), stickerView.getHeight());
                stickerView.textRect.set(0, 0, stickerView.getWidth(), stickerView.getHeight());
                stickerView.text = inputTextStr;
                stickerView.updateTextLayout();
                ((PhotoEditorBinding) binding).labelView.updateSticker(stickerView);
            }
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner with the activity; skipped when no ad was created.
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user change the sticker, so setProgress calls made from code do not.
        if (!fromUser) {
            return;
        }
        // Without a selected TextSticker, slider moves change nothing.
        if (hasCurrentSticker()) {
            TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
            CachedGradientDrawable drawable = stickerView.background;
            // A sticker without a background gets a new drawable filled with accentColor; it is
            // attached only if a case below calls applyBackground.
            if (drawable == null) {
                drawable = new CachedGradientDrawable();
                drawable.setColor(accentColor);
            }
            // Sized to the sticker first; the height and width cases then replace one side. For
            // example, the width slider at 300 on a 200 by 80 sticker gives 300 by 80.
            drawable.setSize(stickerView.getWidth(), stickerView.getHeight());
            switch (seekBar.getId()) {
                case R.id.seekBarAlphaText:
                    // Text alpha applies only in mode 4; in any other mode the move is ignored and
                    // no redraw happens.
                    if (editMode == 4) {
                        stickerView.textPaint.setAlpha(progress);
                        break;
                    }
                    return;
                case R.id.seekBarBorder:
                    // Corner radius in pixels, from 0 to 100 given the slider's max.
                    drawable.setCornerRadius(progress);
                    stickerView.applyBackground(drawable);
                    break;
                case R.id.seekBarBorderAlpha:
                    drawable.setAlpha(progress);
                    stickerView.applyBackground(drawable);
                    break;
                case R.id.seekBarBorderHeight:
                    drawable.setSize(stickerView.getWidth(), progress);
                    stickerView.applyBackground(drawable);
                    stickerView.updateTextLayout();
                    break;
                case R.id.seekBarBorderWidth:
                    drawable.setSize(progress, stickerView.getHeight());
                    stickerView.applyBackground(drawable);
                    stickerView.updateTextLayout();
                    break;
                // Sliders not listed here return without a redraw.
                default:
                    return;
            }
            ((PhotoEditorBinding) binding).labelView.invalidate();
        }
    }

    /**
     * All slider work happens in onProgressChanged, so the start and end of a drag need nothing.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause; skipped when no ad exists.
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Posts a PreviewRunnable to the zoom layout and then loads pathName into sourceBitmap
     * asynchronously. On arrival it rebuilds the filter grid from a small copy and redraws the
     * preview. Code running before the load finishes still sees the previous sourceBitmap.
     */
    public final void loadBitmap(final String pathName) {
        ((PhotoEditorBinding) binding).layoutZoom.post(new PreviewRunnable(this));
        // The requested size is screen width by screen width; a screen 1080 pixels wide asks for
        // 1080 by 1080.
        Glide.with(this)
                .asBitmap()
                .load(pathName)
                .apply(new RequestOptions().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Replaced before the thumbnail is made; the main preview is redrawn from
                        // it at the end of this method.
                        sourceBitmap = resource;
                        Bitmap thumbnailBitmap = null;
                        try {
                            // The filter thumbnails use a copy at one fifth of each side, so a
                            // 1080 x 1080 load gives 216 x 216 previews. The full bitmap stays in
                            // sourceBitmap for the main preview.
                            // A side under five pixels still gives a one-pixel preview.
                            thumbnailBitmap = Bitmap.createScaledBitmap(resource, Math.max(1, resource.getWidth() / 5), Math.max(1, sourceBitmap.getHeight() / 5), false);
                            // A new LutAdapter is built on every load, so a crop also refreshes
                            // every filter thumbnail.
                            LutAdapter editorFilterAdapter = new LutAdapter(PhotoEditorMVActivity.this, TimeFormat.getFilterList(), thumbnailBitmap, new PhotoEditorListener(PhotoEditorMVActivity.this));
                            String filterNameStr = selectedFilter;
                            // The current filter name is carried into the new grid only when one
                            // is set.
                            if (!TextUtils.isEmpty(filterNameStr)) {
                                editorFilterAdapter.selectedFilter = filterNameStr;
                            }
                            ((PhotoEditorBinding) binding).layoutFilter.rvFilter.setAdapter(editorFilterAdapter);
                            updatePreviewBitmap();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Sets the selected text sticker's alignment, rebuilds its layout and redraws; with no text
     * sticker selected it does nothing.
     */
    public final void setTextAlignment(Layout.Alignment alignType) {
        if (hasCurrentSticker()) {
            TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
            stickerView.alignment = alignType;
            stickerView.updateTextLayout();
            ((PhotoEditorBinding) binding).labelView.invalidate();
        }
    }

    /**
     * Copies a preset's stroke, fill and shadow onto the selected text sticker, then shows the
     * stroke and shadow colors and sizes in the style tab. The tab swatches and labels are updated
     * even when no text sticker is selected.
     */
    public final void applyShadowPreset(TextStylePreset preset) {
        if (hasCurrentSticker()) {
            TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
            float strokeWidth = preset.strokeWidth;
            int strokeColor = preset.strokeColor;
            int fillColor = preset.textColor;
            // Stroke is switched on for every preset, including those with width 0.
            stickerView.strokeEnabled = true;
            stickerView.strokeColor = strokeColor;
            stickerView.strokeWidth = strokeWidth;
            stickerView.textColor = fillColor;
            float shadowRadius = preset.shadowRadius;
            int shadowColor = preset.shadowColor;
            // The shadow offset equals its radius on both axes, so radius 3 puts the shadow 3
            // pixels right and 3 down; radius 0 removes the shadow layer.
            stickerView.textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, shadowColor);
            stickerView.shadowRadius = shadowRadius;
            stickerView.updateTextLayout();
            ((PhotoEditorBinding) binding).labelView.updateSticker(stickerView);
        }
        ((PhotoEditorBinding) binding).llEditorStyle.viewStroke.setBackgroundColor(preset.strokeColor);
        ((PhotoEditorBinding) binding).llEditorStyle.viewShadow.setBackgroundColor(preset.shadowColor);
        ((PhotoEditorBinding) binding).llEditorStyle.txtStyleStroke.setText(String.valueOf(preset.strokeWidth));
        ((PhotoEditorBinding) binding).llEditorStyle.txtStyleShadow.setText(String.valueOf(preset.shadowRadius));
        if (hasCurrentSticker()) {
            TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
            float strokeWidth = preset.strokeWidth;
            int strokeColor = preset.strokeColor;
            int fillColor = preset.textColor;
            stickerView.strokeEnabled = true;
            stickerView.strokeColor = strokeColor;
            stickerView.strokeWidth = strokeWidth;
            stickerView.textColor = fillColor;
            float shadowRadius = preset.shadowRadius;
            int shadowColor = preset.shadowColor;
            stickerView.textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, shadowColor);
            stickerView.shadowRadius = shadowRadius;
            stickerView.updateTextLayout();
            ((PhotoEditorBinding) binding).labelView.updateSticker(stickerView);
        }
        ((PhotoEditorBinding) binding).llEditorStyle.viewStroke.setBackgroundColor(preset.strokeColor);
        ((PhotoEditorBinding) binding).llEditorStyle.viewShadow.setBackgroundColor(preset.shadowColor);
        ((PhotoEditorBinding) binding).llEditorStyle.txtStyleStroke.setText(String.valueOf(preset.strokeWidth));
        ((PhotoEditorBinding) binding).llEditorStyle.txtStyleShadow.setText(String.valueOf(preset.shadowRadius));
    }


    /**
     * Shows the panel with the given id and hides every other entry in menuIds; an id not in
     * menuIds hides them all.
     */
    public final void showMenu(int id) {
        for (int i = 0; i < menuIds.length; i++) {
            if (menuIds[i] == id) {
                findViewById(id).setVisibility(View.VISIBLE);
            } else {
                findViewById(menuIds[i]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the preview from sourceBitmap. A mutable copy is flipped and rotated, then run
     * through the filter manager, and the result is set on imageView. The work is done on the
     * copy, not on sourceBitmap.
     */
    public final void updatePreviewBitmap() {
        final Bitmap bitmap = sourceBitmap;
        if (bitmap == null) {
            return;
        }
        try {
            // copy can return null; the check below then leaves the preview as it was.
            Bitmap tempBitmap = bitmap.copy(bitmap.getConfig(), true);
            Matrix matrix = new Matrix();
            // Flips are added before the rotation, so the picture is mirrored in its own frame and
            // then turned.
            if (flipHorizontal) {
                matrix.postScale(-1, 1);
            }
            if (flipVertical) {
                matrix.postScale(1, -1);
            }
            // Rotates about the origin, and createBitmap moves the result into view, so 90 degrees
            // turns a 1080 by 720 copy into 720 by 1080.
            matrix.postRotate(rotation);
            if (tempBitmap != null) {
                tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
                final GpuFilterManager filterManager = this.filterManager;
                if (filterManager != null) {
                    ((PhotoEditorBinding) binding).imageView.setImageBitmap(filterManager.applyFilters(tempBitmap));
                    // The transformed copy is recycled once the filtered bitmap has been set.
                    tempBitmap.recycle();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and logged, and the previous preview stays on screen.
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Undoes rotate-panel changes: rotation and flips go back to the saved values, and the photo
     * is reloaded only if a crop replaced it.
     */
    public final void revertChanges() {
        hideAllMenus();
        rotation = savedRotation;
        flipVertical = savedFlipVertical;
        flipHorizontal = savedFlipHorizontal;
        if (currentPath.equals(originalPath)) {
            // Same file, so the loaded bitmap is reused and only the transform is redrawn.
            updatePreviewBitmap();
        } else {
            currentPath = originalPath;
            loadBitmap(currentPath);
        }
    }

    /**
     * Stops and hides the shimmer shown while the banner loads.
     */
    public final void hideLoadingAd() {
        ((PhotoEditorBinding) binding).shimmerLayout.stopShimmer();
        ((PhotoEditorBinding) binding).shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the twenty text style presets, stores them in colorPresets and hands them to the
     * style tab's list. A textColor of -1 is opaque white, the same int as Color.WHITE.
     */
    public final void initColorPresets() {
        ArrayList<TextStylePreset> presets = new ArrayList<>();

        TextStylePreset preset = new TextStylePreset();
        preset.textColor = -1;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.BLUE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.RED;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.BLUE;
        preset.shadowColor = Color.YELLOW;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.RED;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.RED;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.YELLOW;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.BLUE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.RED;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.CYAN;
        preset.shadowColor = Color.YELLOW;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.RED;
        preset.strokeWidth = 2;
        preset.strokeColor = Color.BLUE;
        preset.shadowColor = Color.YELLOW;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(229, 229, 229);
        preset.strokeWidth = 0;
        preset.strokeColor = Color.WHITE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(255, 108, 0);
        preset.strokeWidth = 1;
        preset.strokeColor = Color.rgb(51, 0, 0);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(255, 246, 0);
        preset.strokeWidth = 1;
        preset.strokeColor = Color.rgb(51, 0, 0);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(228, 64, 0);
        preset.strokeWidth = 1;
        preset.strokeColor = Color.rgb(51, 0, 0);
        preset.shadowColor = Color.WHITE;
        preset.shadowRadius = 3;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = -1;
        preset.strokeWidth = 3;
        preset.strokeColor = Color.rgb(255, 0, 0);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 7;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.RED;
        preset.strokeWidth = 3;
        preset.strokeColor = Color.rgb(255, 255, 255);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 7;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(157, 241, 161);
        preset.strokeWidth = 2;
        preset.strokeColor = Color.rgb(43, 194, 82);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 2;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(122, 193, 255);
        preset.strokeWidth = 2;
        preset.strokeColor = Color.rgb(0, 78, 149);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 3;
        presets.add(preset);

        // From here, presets with shadowRadius 0 show no shadow, because setShadowLayer with
        // radius 0 removes the layer.
        preset = new TextStylePreset();
        preset.textColor = Color.rgb(228, 103, 21);
        preset.strokeWidth = 2;
        preset.strokeColor = Color.WHITE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 0;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(255, 255, 255);
        preset.strokeWidth = 4;
        preset.strokeColor = Color.BLACK;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 0;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(218, 29, 131);
        preset.strokeWidth = 3;
        preset.strokeColor = Color.WHITE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 0;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(219, 71, 25);
        preset.strokeWidth = 3;
        preset.strokeColor = Color.WHITE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 0;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.rgb(251, 0, 0);
        preset.strokeWidth = 0;
        preset.strokeColor = Color.WHITE;
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 10;
        presets.add(preset);

        preset = new TextStylePreset();
        preset.textColor = Color.WHITE;
        preset.strokeWidth = 3;
        preset.strokeColor = Color.rgb(168, 0, 255);
        preset.shadowColor = Color.BLACK;
        preset.shadowRadius = 8;
        presets.add(preset);

        // Kept in colorPresets as well as handed to the adapter below.
        this.colorPresets = presets;
        TextStyleAdapter stickerListAdapter = new TextStyleAdapter(PhotoEditorMVActivity.this, presets, new PhotoEditorListener(this));
        ((PhotoEditorBinding) binding).llEditorStyle.rvStyleRandom.setAdapter(stickerListAdapter);
    }


    /**
     * True when the filter, adjust or rotate panel is showing.
     */
    public final boolean isAnyPanelOpen() {
        if (((PhotoEditorBinding) binding).layoutFilter.layoutFilter.getVisibility() == View.VISIBLE
                || ((PhotoEditorBinding) binding).layoutAdjust.layoutAdjust.getVisibility() == View.VISIBLE
                || ((PhotoEditorBinding) binding).layoutRotateFlipPhotoMenu.layoutRotateFlipPhotoMenu.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when one of the four text sub-tabs is showing; onBackPressed uses it to step back to
     * the text tool.
     */
    public final boolean isBottomPanelOpen() {
        if (((PhotoEditorBinding) binding).llEditorFont.llEditorFont.getVisibility() == View.VISIBLE
                || ((PhotoEditorBinding) binding).llEditorColor.llEditorColor.getVisibility() == View.VISIBLE
                || ((PhotoEditorBinding) binding).llEditorBorder.llEditorBorder.getVisibility() == View.VISIBLE
                || ((PhotoEditorBinding) binding).llEditorStyle.llEditorStyle.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is true only when the selection is a text TextSticker. Having no selection or having
     * another sticker type both give false.
     */
    public final boolean hasCurrentSticker() {
        return ((PhotoEditorBinding) binding).labelView.getCurrentSticker() instanceof TextSticker;
    }

    /**
     * Shows the first default category's asset files in the sticker list. The category list gets
     * that same sticker adapter wrapped in a CallbackAdapter.
     */
    public final void initStickerPicker() {
        try {
            ArrayList<StickerItem> listCategory = StickerItem.getDefaultStickers();
            StickerItem categoryDefault = listCategory.get(0);
            // Lists the category's asset folder; an IOException, or an empty category list at
            // get(0), lands in the catch below.
            String[] fileAssets = getAssets().list(categoryDefault.path);
            AssetListAdapter stickerAdapter = new AssetListAdapter(this, categoryDefault, Arrays.asList(fileAssets), new PhotoEditorListener(this));

            ((PhotoEditorBinding) binding).layoutSticker.rvSticker.setAdapter(stickerAdapter);

            StickerCategoryAdapter categoryAdapter = new StickerCategoryAdapter(this, listCategory, new CallbackAdapter(stickerAdapter));
            ((PhotoEditorBinding) binding).layoutSticker.rvCategorySticker.setAdapter(categoryAdapter);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Opens a color picker with alpha, starting at initialColor. OK applies the color according to
     * editMode, and cancel does nothing.
     */
    public final void showColorPicker(final int initialColor) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(PhotoEditorMVActivity.this, initialColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
            }

            public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                // editMode is read when OK is pressed, not when the picker was opened.
                int mode = editMode;
                if (mode == 1) {
                    if (!hasCurrentSticker()) {
                        return;
                    }
                    TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
                    ((PhotoEditorBinding) binding).llEditorBorder.viewBorderBackground.setBackgroundColor(color);
                    CachedGradientDrawable backgroundDrawable = stickerView.background;
                    if (backgroundDrawable == null) {
                        backgroundDrawable = new CachedGradientDrawable();
                        backgroundDrawable.setSize(stickerView.getWidth(), stickerView.getHeight());
                    }
                    backgroundDrawable.setColor(color);
                    // The new color keeps the alpha and corner radius currently set on the border
                    // sliders.
                    backgroundDrawable.setAlpha(((PhotoEditorBinding) binding).llEditorBorder.seekBarBorderAlpha.getProgress());
                    backgroundDrawable.setCornerRadius(((PhotoEditorBinding) binding).llEditorBorder.seekBarBorder.getProgress());
                    stickerView.applyBackground(backgroundDrawable);
                    ((PhotoEditorBinding) binding).labelView.invalidate();
                } else if (mode == 2) {
                    if (!hasCurrentSticker()) {
                        return;
                    }
                    TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
                    ((PhotoEditorBinding) binding).llEditorStyle.viewStroke.setBackgroundColor(color);
                    // The stroke width and current text color are carried over, so only the stroke
                    // color changes.
                    float strokeWidth = stickerView.strokeWidth;
                    int currentTextColor = stickerView.textPaint.getColor();
                    stickerView.strokeEnabled = true;
                    stickerView.strokeColor = color;
                    stickerView.strokeWidth = strokeWidth;
                    stickerView.textColor = currentTextColor;
                    stickerView.updateTextLayout();
                    ((PhotoEditorBinding) binding).labelView.invalidate();
                } else if (mode == 3) {
                    if (!hasCurrentSticker()) {
                        return;
                    }
                    TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
                    ((PhotoEditorBinding) binding).llEditorStyle.viewShadow.setBackgroundColor(color);
                    float shadowRadius = stickerView.shadowRadius;
                    // Keeps the existing radius and reuses it as the x and y offset.
                    stickerView.textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, color);
                    stickerView.shadowRadius = shadowRadius;
                    ((PhotoEditorBinding) binding).labelView.invalidate();
                } else if (mode == 4) {
                    if (!hasCurrentSticker()) {
                        return;
                    }
                    TextSticker stickerView = (TextSticker) ((PhotoEditorBinding) binding).labelView.getCurrentSticker();
                    // Sets both the paint and the stored color, then rebuilds the layout so the
                    // new color is drawn.
                    stickerView.textPaint.setColor(color);
                    stickerView.textColor = color;
                    stickerView.updateTextLayout();
                    ((PhotoEditorBinding) binding).labelView.updateSticker(stickerView);
                }
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Shows or hides the selection border and the corner icons together, then redraws.
     */
    public final void setStickerBorderVisible(boolean visible) {
        ((PhotoEditorBinding) binding).labelView.setShowBorder(visible);
        ((PhotoEditorBinding) binding).labelView.setShowIcons(visible);
        ((PhotoEditorBinding) binding).labelView.invalidate();
    }

    /**
     * Returns to the main edit menu, hiding every other panel in menuIds.
     */
    public final void hideAllMenus() {
        showMenu(R.id.layoutEditPhotoMenu);
    }
}
