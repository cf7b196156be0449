/*
 * Lets the user crop one photo, named by the photo extra, then saves the crop as a PNG and closes
 * the screen. initViews selects btnRec, highlights the custom ratio, loads the photo through Glide
 * into a CropBitmapTarget and gives each control a CropRatioClickListener with its own code.
 * setAspectRatio locks the crop overlay to x:y and moves the highlight to the chosen button and
 * label through highlightRatioButton and highlightRatioLabel. CropPhotoView reports a finished
 * crop to onCropImageComplete only between onStart and onStop, while this activity is its
 * listener. That method writes the file and posts its path on the default EventBus.
 */
package videoeditor.musicvideomaker.mvedit.editphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseBindingActivity;
import unnamed.CropBinding;
import unnamed.CropBitmapTarget;
import unnamed.CropRatioClickListener;
import unnamed.MessageEvent;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropOverlayView;
import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropPhotoView;

public class CropMVActivity extends BaseBindingActivity implements CropPhotoView.CropCompleteListener {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final boolean usesSlideTransition() {
        return true;
    }
    /**
     * Read by highlightRatioLabel, whose loop visits all 14 entries each time, so the order of
     * this array has no effect.
     */
    public final Integer[] ratioLabelIds = {R.id.tvRatioCustom, R.id.tvRatio11, R.id.tvRatio23,
            R.id.tvRatio32, R.id.tvRatio34, R.id.tvRatio35, R.id.tvRatio43, R.id.tvRatio45,
            R.id.tvRtio53, R.id.tvRatio54, R.id.tvRatio169, R.id.tvRatio916, R.id.tvRatio1016, R.id.tvRatio1610};
    /**
     * Buttons that highlightRatioButton tints. The two arrays are matched by id, not by position:
     * they hold 14 buttons and 14 labels in different orders.
     */
    public final Integer[] ratioButtonIds = {R.id.ratioCustom, R.id.ratio_1_1, R.id.ratio_2_3,
            R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5, R.id.ratio_4_3, R.id.ratio_4_5,
            R.id.ratio_5_3, R.id.ratio_5_4, R.id.ratio_9_16, R.id.ratio_10_16, R.id.ratio_16_9,
            R.id.ratio_16_10};
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. Each of the 37 views below must exist; id is set before each
        // lookup, so the exception at the end names the first one missing. The 14 ratio labels,
        // layoutHeader and tvTitle are only checked; the other 21 views and the root go into
        // CropBinding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_crop, null, false);
        int id = R.id.btnBack;
        // Views kept in the binding are held in locals so they can be passed to CropBinding
        // without a second lookup.
        ImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnDone;
            ImageView btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
            if (btnDone != null) {
                id = R.id.btnOval;
                ImageView btnOval = ViewBindings.findChildViewById(view, R.id.btnOval);
                if (btnOval != null) {
                    id = R.id.btnRec;
                    ImageView btnRec = ViewBindings.findChildViewById(view, R.id.btnRec);
                    if (btnRec != null) {
                        id = R.id.cropPhotoView;
                        // Every later step needs the crop view: locking the ratio, registering the
                        // listener in onStart and clearing listeners in onStop.
                        CropPhotoView cropPhotoView = ViewBindings.findChildViewById(view, R.id.cropPhotoView);
                        if (cropPhotoView != null) {
                            id = R.id.layoutHeader;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                // The ratio buttons are checked in id-name order, not in the order
                                // of ratioButtonIds, so the first one missing by this order is the
                                // one reported.
                                id = R.id.ratio_10_16;
                                ImageView ratio1016 = ViewBindings.findChildViewById(view, R.id.ratio_10_16);
                                if (ratio1016 != null) {
                                    id = R.id.ratio_1_1;
                                    ImageView ratio11 = ViewBindings.findChildViewById(view, R.id.ratio_1_1);
                                    if (ratio11 != null) {
                                        id = R.id.ratio_16_10;
                                        ImageView ratio1610 = ViewBindings.findChildViewById(view, R.id.ratio_16_10);
                                        if (ratio1610 != null) {
                                            id = R.id.ratio_16_9;
                                            ImageView ratio169 = ViewBindings.findChildViewById(view, R.id.ratio_16_9);
                                            if (ratio169 != null) {
                                                id = R.id.ratio_2_3;
                                                ImageView ratio23 = ViewBindings.findChildViewById(view, R.id.ratio_2_3);
                                                if (ratio23 != null) {
                                                    id = R.id.ratio_3_2;
                                                    ImageView ratio32 = ViewBindings.findChildViewById(view, R.id.ratio_3_2);
                                                    if (ratio32 != null) {
                                                        id = R.id.ratio_3_4;
                                                        ImageView ratio34 = ViewBindings.findChildViewById(view, R.id.ratio_3_4);
                                                        if (ratio34 != null) {
                                                            id = R.id.ratio_3_5;
                                                            ImageView ratio35 = ViewBindings.findChildViewById(view, R.id.ratio_3_5);
                                                            if (ratio35 != null) {
                                                                id = R.id.ratio_4_3;
                                                                ImageView ratio43 = ViewBindings.findChildViewById(view, R.id.ratio_4_3);
                                                                if (ratio43 != null) {
                                                                    id = R.id.ratio_4_5;
                                                                    ImageView ratio45 = ViewBindings.findChildViewById(view, R.id.ratio_4_5);
                                                                    if (ratio45 != null) {
                                                                        id = R.id.ratio_5_3;
                                                                        ImageView ratio53 = ViewBindings.findChildViewById(view, R.id.ratio_5_3);
                                                                        if (ratio53 != null) {
                                                                            id = R.id.ratio_5_4;
                                                                            ImageView ratio54 = ViewBindings.findChildViewById(view, R.id.ratio_5_4);
                                                                            if (ratio54 != null) {
                                                                                id = R.id.ratio_9_16;
                                                                                ImageView ratio916 = ViewBindings.findChildViewById(view, R.id.ratio_9_16);
                                                                                if (ratio916 != null) {
                                                                                    id = R.id.ratioCustom;
                                                                                    // This is the last of the 14 ratio buttons. Each one
                                                                                    // is kept because initViews gives each a click
                                                                                    // listener, and highlightRatioButton also finds each
                                                                                    // by id.
                                                                                    ImageView ratioCustom = ViewBindings.findChildViewById(view, R.id.ratioCustom);
                                                                                    if (ratioCustom != null) {
                                                                                        id = R.id.tvRatio1016;
                                                                                        // The labels are not stored in the binding;
                                                                                        // highlightRatioLabel reaches them through
                                                                                        // findViewById, so each must still be present.
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio1016) != null) {
                                                                                            id = R.id.tvRatio11;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio11) != null) {
                                                                                                id = R.id.tvRatio1610;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio1610) != null) {
                                                                                                id = R.id.tvRatio169;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio169) != null) {
                                                                                                id = R.id.tvRatio23;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio23) != null) {
                                                                                                id = R.id.tvRatio32;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio32) != null) {
                                                                                                id = R.id.tvRatio34;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio34) != null) {
                                                                                                id = R.id.tvRatio35;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio35) != null) {
                                                                                                id = R.id.tvRatio43;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio43) != null) {
                                                                                                id = R.id.tvRatio45;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio45) != null) {
                                                                                                id = R.id.tvRatio54;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio54) != null) {
                                                                                                id = R.id.tvRatio916;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatio916) != null) {
                                                                                                id = R.id.tvRatioCustom;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRatioCustom) != null) {
                                                                                                id = R.id.tvRtio53;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRtio53) != null) {
                                                                                                id = R.id.tvTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                                                                                id = R.id.viewOval;
                                                                                                // viewOval and viewSquare are looked up as plain
                                                                                                // View, not ImageView.
                                                                                                View viewOval = ViewBindings.findChildViewById(view, R.id.viewOval);
                                                                                                if (viewOval != null) {
                                                                                                id = R.id.viewSquare;
                                                                                                View viewSquare = ViewBindings.findChildViewById(view, R.id.viewSquare);
                                                                                                if (viewSquare != null) {
                                                                                                // The root cast requires the top view of
                                                                                                // activity_crop to be a LinearLayout; any other root
                                                                                                // type throws ClassCastException here.
                                                                                                return new CropBinding((LinearLayout) view, btnBack, btnDone,
                                                                                                        btnOval, btnRec, cropPhotoView, ratio1016, ratio11,
                                                                                                        ratio1610, ratio169, ratio23, ratio32, ratio34,
                                                                                                        ratio35, ratio43, ratio45, ratio53, ratio54,
                                                                                                        ratio916, ratioCustom, viewOval, viewSquare);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Wires the screen once the binding exists. Every control gets a CropRatioClickListener with a
     * different code, and all 18 codes from 0 to 17 are used once. The codes do not follow the
     * layout or array order: ratio35 gets 1 while ratio11 gets 13. A new control therefore needs a
     * code not used here.
     */
    @Override
    public final void initViews() {
        ((CropBinding) binding).btnRec.setSelected(true);
        // Sets the starting choice. Because highlighting visits every entry, these two calls also
        // leave every other ratio button in text_line and every other label unselected.
        highlightRatioButton(R.id.ratioCustom);
        highlightRatioLabel(R.id.tvRatioCustom);

        Intent intent = getIntent();
        // Path of the photo to crop; nothing here checks it for null.
        String path = intent.getStringExtra("photo");

        // Both caches are bypassed, so each open decodes the file again. The override asks for a
        // target size of a square with the screen width as its side, which keeps the decoded
        // bitmap near display size. The result goes to a CropBitmapTarget built with this
        // activity.
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .load(path).apply(new RequestOptions().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth())).into(new CropBitmapTarget(this));
        ((CropBinding) binding).btnBack.setOnClickListener(new CropRatioClickListener(this, 0));
        ((CropBinding) binding).btnDone.setOnClickListener(new CropRatioClickListener(this, 9));
        ((CropBinding) binding).btnRec.setOnClickListener(new CropRatioClickListener(this, 10));
        ((CropBinding) binding).btnOval.setOnClickListener(new CropRatioClickListener(this, 11));
        ((CropBinding) binding).ratioCustom.setOnClickListener(new CropRatioClickListener(this, 12));
        ((CropBinding) binding).ratio11.setOnClickListener(new CropRatioClickListener(this, 13));
        ((CropBinding) binding).ratio23.setOnClickListener(new CropRatioClickListener(this, 14));
        ((CropBinding) binding).ratio32.setOnClickListener(new CropRatioClickListener(this, 15));
        ((CropBinding) binding).ratio34.setOnClickListener(new CropRatioClickListener(this, 16));
        ((CropBinding) binding).ratio43.setOnClickListener(new CropRatioClickListener(this, 17));
        ((CropBinding) binding).ratio35.setOnClickListener(new CropRatioClickListener(this, 1));
        ((CropBinding) binding).ratio53.setOnClickListener(new CropRatioClickListener(this, 2));
        ((CropBinding) binding).ratio45.setOnClickListener(new CropRatioClickListener(this, 3));
        ((CropBinding) binding).ratio54.setOnClickListener(new CropRatioClickListener(this, 4));
        ((CropBinding) binding).ratio916.setOnClickListener(new CropRatioClickListener(this, 5));
        ((CropBinding) binding).ratio169.setOnClickListener(new CropRatioClickListener(this, 6));
        ((CropBinding) binding).ratio1016.setOnClickListener(new CropRatioClickListener(this, 7));
        ((CropBinding) binding).ratio1610.setOnClickListener(new CropRatioClickListener(this, 8));
    }

    /**
     * Only delegates to the superclass; no crop state is saved or restored here.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        // The crop listener is registered on every start, pairing with its removal in onStop, so
        // crop results are delivered only while the screen is visible.
        super.onStart();
        ((CropBinding) binding).cropPhotoView.setOnCropImageCompleteListener(this);
    }
    @Override
    public final void onStop() {
        // Both listeners are cleared so the crop view does not call into this activity while it is
        // stopped; onStart sets only the crop listener again.
        super.onStop();
        ((CropBinding) binding).cropPhotoView.setOnSetImageUriCompleteListener(null);
        ((CropBinding) binding).cropPhotoView.setOnCropImageCompleteListener(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * x and y become the overlay's ratio components, for example 16 and 9. buttonId and labelId
     * must be entries of ratioButtonIds and ratioLabelIds, or every button and label is left
     * unhighlighted.
     */
    public final void setAspectRatio(int x, int y, int buttonId, int labelId) {
        ((CropBinding) binding).cropPhotoView.setFixedAspectRatio(true);
        // The ratio components go to the overlay that CropPhotoView exposes, while the fixed-ratio
        // flag is set on the crop view itself.
        CropPhotoView cropView = ((CropBinding) binding).cropPhotoView;
        CropOverlayView overlayView = cropView.cropOverlayView;
        overlayView.setAspectRatioX(x);
        overlayView.setAspectRatioY(y);
        cropView.setFixedAspectRatio(true);
        // After this call, the highlighted button and label show the ratio just set, for example
        // setAspectRatio(16, 9, R.id.ratio_16_9, R.id.tvRatio169).
        highlightRatioButton(buttonId);
        highlightRatioLabel(labelId);
    }
    /**
     * Called from initViews and from setAspectRatio, each time with an id from ratioButtonIds.
     */
    public final void highlightRatioButton(int id) {
        // Visits all 14 buttons on every call. The match gets colorAccent and every other button
        // gets text_line, so one call also clears the previous highlight; an id outside the array
        // leaves all 14 in text_line. Each id is found with findViewById, which relies on the
        // buttons that createBinding required.
        for (int i = 0; i < ratioButtonIds.length; i++) {
            if (id == ratioButtonIds[i])
                ((ImageView) findViewById(id)).setColorFilter(getResources().getColor(R.color.colorAccent));
            else
                ((ImageView) findViewById(ratioButtonIds[i])).setColorFilter(getResources().getColor(R.color.text_line));
        }
    }
    public final void highlightRatioLabel(int id) {
        // Applies the same single-choice pattern to the selected state: only the label matching id
        // ends up selected, and every other label is deselected.
        for (int i = 0; i < ratioLabelIds.length; i++) {
            if (id == ratioLabelIds[i])
                findViewById(id).setSelected(true);
            else
                findViewById(ratioLabelIds[i]).setSelected(false);
        }
    }

    /**
     * Saves the crop under files/crop (PNG, which keeps an oval's transparent outside), posts
     * CROP_PHOTO_SUCCESS with its path for the photo editor and closes the screen.
     */
    @Override
    public final void onCropImageComplete(CropPhotoView view, CropPhotoView.CropResult result) {
        Bitmap bitmap = result.getBitmap();
        // Files go to app-internal storage under files/crop, which needs no storage permission.
        File dir = new File(getFilesDir(), "crop");
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream below
        // throws FileNotFoundException, an IOException, and the catch handles it.
        dir.mkdirs();
        // The name is Crop_ plus the current time in milliseconds, so crops saved in different
        // milliseconds get different files.
        File file = new File(dir, "Crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure, the user sees the exception message, no event is posted and the screen
            // stays open.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Posted only after try-with-resources has closed the stream, so subscribers receive the
        // path of a file that is fully written.
        EventBus.getDefault().post(new MessageEvent("CROP_PHOTO_SUCCESS", file.getAbsolutePath()));
        finish();
    }
}
