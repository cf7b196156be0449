/*
 * Holds direct references to the crop screen's views so callers such as CropBitmapTarget, which
 * puts the photo on cropPhotoView, reach them without lookups. The constructor only stores its
 * arguments and getRoot returns rootView; nothing here inflates, checks or wires listeners.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropPhotoView;

/**
 * Binding for activity_crop; CropMVActivity looks the views up and builds it. viewSquare and
 * viewOval are the option rows of the rectangle and oval shapes.
 */
public final class CropBinding implements ViewBinding {
    /**
     * The layout's root, the only field getRoot exposes.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final ImageView btnOval;
    @NonNull
    public final ImageView btnRec;
    /**
     * Custom view that receives the flipped and rotated bitmap from CropBitmapTarget; that class
     * casts activity.binding to this type, so the activity's binding must be a CropBinding.
     */
    @NonNull
    public final CropPhotoView cropPhotoView;
    /**
     * The ratio buttons are plain ImageViews with no listener or state set here; whoever holds the
     * binding decides what a tap on each does.
     */
    @NonNull
    public final ImageView ratio1016;
    @NonNull
    public final ImageView ratio11;
    @NonNull
    public final ImageView ratio1610;
    @NonNull
    public final ImageView ratio169;
    @NonNull
    public final ImageView ratio23;
    @NonNull
    public final ImageView ratio32;
    @NonNull
    public final ImageView ratio34;
    @NonNull
    public final ImageView ratio35;
    @NonNull
    public final ImageView ratio43;
    @NonNull
    public final ImageView ratio45;
    @NonNull
    public final ImageView ratio53;
    @NonNull
    public final ImageView ratio54;
    @NonNull
    public final ImageView ratio916;
    @NonNull
    public final ImageView ratioCustom;
    /**
     * viewOval and viewSquare are typed as plain View, so only View methods such as setVisibility
     * or setSelected are available on them without a cast.
     */
    @NonNull
    public final View viewOval;
    @NonNull
    public final View viewSquare;

    public CropBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ImageView btnDone,
            @NonNull ImageView btnOval,
            @NonNull ImageView btnRec,
            @NonNull CropPhotoView cropPhotoView,
            @NonNull ImageView ratio1016,
            @NonNull ImageView ratio11,
            @NonNull ImageView ratio1610,
            @NonNull ImageView ratio169,
            @NonNull ImageView ratio23,
            @NonNull ImageView ratio32,
            @NonNull ImageView ratio34,
            @NonNull ImageView ratio35,
            @NonNull ImageView ratio43,
            @NonNull ImageView ratio45,
            @NonNull ImageView ratio53,
            @NonNull ImageView ratio54,
            @NonNull ImageView ratio916,
            @NonNull ImageView ratioCustom,
            @NonNull View viewOval,
            @NonNull View viewSquare) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnOval = btnOval;
        this.btnRec = btnRec;
        this.cropPhotoView = cropPhotoView;
        this.ratio1016 = ratio1016;
        this.ratio11 = ratio11;
        this.ratio1610 = ratio1610;
        this.ratio169 = ratio169;
        this.ratio23 = ratio23;
        this.ratio32 = ratio32;
        this.ratio34 = ratio34;
        this.ratio35 = ratio35;
        this.ratio43 = ratio43;
        this.ratio45 = ratio45;
        this.ratio53 = ratio53;
        this.ratio54 = ratio54;
        this.ratio916 = ratio916;
        this.ratioCustom = ratioCustom;
        this.viewOval = viewOval;
        this.viewSquare = viewSquare;
    }

    /**
     * Returns the root passed to the constructor, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
