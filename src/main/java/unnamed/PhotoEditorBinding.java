/*
 * Turns the inflated photo editor layout into typed fields: inflate builds the view tree, and bind
 * looks up seven plain views by id and then hands ten included panels, found through panel, to
 * their own binding classes. Lookups run in a fixed nested order, and the first one that comes
 * back null ends the chain with a NullPointerException naming that id. Once built, the object only
 * holds its references, and getRoot returns the LinearLayout that was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;
import videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview.ScaleImageView;
import videoeditor.musicvideomaker.mvedit.viewmv.scalephotoview.ZoomLayout;

/**
 * Binding for activity_photo_editor: the work area (zoom layout with the photo and the sticker
 * canvas), the banner area and the ten included panels, each bound by its own binding.
 */
public final class PhotoEditorBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, so a root of another type fails with a
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout layoutMain;
    @NonNull
    public final ZoomLayout layoutZoom;
    @NonNull
    public final ScaleImageView imageView;
    @NonNull
    public final LabelView labelView;
    @NonNull
    public final FrameLayout layoutAd;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final FrameLayout layoutBannerAds;
    /**
     * Each panel field from here on is a whole binding object rather than a single view, built by
     * that panel's own bind from the include's root.
     */
    @NonNull
    public final EditPhotoMenuBinding layoutEditPhotoMenu;
    @NonNull
    public final RotateFlipMenuBinding layoutRotateFlipPhotoMenu;
    @NonNull
    public final AdjustPanelBinding layoutAdjust;
    @NonNull
    public final FilterPanelBinding layoutFilter;
    @NonNull
    public final RecyclerLayoutBinding layoutSticker;
    @NonNull
    public final EditTextToolBinding layoutEditTextTool;
    @NonNull
    public final ListLayoutBinding llEditorFont;
    @NonNull
    public final SeekBarRecyclerBinding llEditorColor;
    @NonNull
    public final TextBorderBinding llEditorBorder;
    @NonNull
    public final TextStyleBinding llEditorStyle;

    /**
     * Only stores the references, in the order bind passes them; bind is the method that finds and
     * checks the views.
     */
    public PhotoEditorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutMain,
            @NonNull ZoomLayout layoutZoom, @NonNull ScaleImageView imageView, @NonNull LabelView labelView,
            @NonNull FrameLayout layoutAd, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull FrameLayout layoutBannerAds, @NonNull EditPhotoMenuBinding layoutEditPhotoMenu,
            @NonNull RotateFlipMenuBinding layoutRotateFlipPhotoMenu, @NonNull AdjustPanelBinding layoutAdjust,
            @NonNull FilterPanelBinding layoutFilter, @NonNull RecyclerLayoutBinding layoutSticker,
            @NonNull EditTextToolBinding layoutEditTextTool, @NonNull ListLayoutBinding llEditorFont,
            @NonNull SeekBarRecyclerBinding llEditorColor, @NonNull TextBorderBinding llEditorBorder,
            @NonNull TextStyleBinding llEditorStyle) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
        this.layoutZoom = layoutZoom;
        this.imageView = imageView;
        this.labelView = labelView;
        this.layoutAd = layoutAd;
        this.shimmerLayout = shimmerLayout;
        this.layoutBannerAds = layoutBannerAds;
        this.layoutEditPhotoMenu = layoutEditPhotoMenu;
        this.layoutRotateFlipPhotoMenu = layoutRotateFlipPhotoMenu;
        this.layoutAdjust = layoutAdjust;
        this.layoutFilter = layoutFilter;
        this.layoutSticker = layoutSticker;
        this.layoutEditTextTool = layoutEditTextTool;
        this.llEditorFont = llEditorFont;
        this.llEditorColor = llEditorColor;
        this.llEditorBorder = llEditorBorder;
        this.llEditorStyle = llEditorStyle;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned tree is not attached
     * anywhere and the caller must set its root as content or add it to a container.
     */
    @NonNull
    public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_photo_editor, null, false));
    }

    /**
     * Each include's id is its panel root's id, so the panels are found and bound by it.
     */
    @NonNull
    public static PhotoEditorBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so if a lookup fails and control falls through
        // to the throw, the message names that view. Example: if layoutMain and layoutZoom are
        // found but imageView is not, id is R.id.imageView when the exception is built.
        int id = R.id.layoutMain;
        FrameLayout layoutMain = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (layoutMain != null) {
            id = R.id.layoutZoom;
            ZoomLayout layoutZoom = (ZoomLayout) ViewBindings.findChildViewById(view, id);
            if (layoutZoom != null) {
                id = R.id.imageView;
                ScaleImageView imageView = (ScaleImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.labelView;
                    LabelView labelView = (LabelView) ViewBindings.findChildViewById(view, id);
                    if (labelView != null) {
                        id = R.id.layoutAd;
                        FrameLayout layoutAd = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutAd != null) {
                            id = R.id.shimmerLayout;
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                            if (shimmerLayout != null) {
                                id = R.id.layoutBannerAds;
                                FrameLayout layoutBannerAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutBannerAds != null) {
                                    // The ten panels are bound only after all seven plain views
                                    // are found. Each panel call checks its own id and throws at
                                    // once, so a missing panel never reaches the fall-through
                                    // throw below.
                                    return new PhotoEditorBinding((LinearLayout) view, layoutMain, layoutZoom,
                                            imageView, labelView, layoutAd, shimmerLayout, layoutBannerAds,
                                            EditPhotoMenuBinding.bind(panel(view, R.id.layoutEditPhotoMenu)),
                                            RotateFlipMenuBinding.bind(panel(view, R.id.layoutRotateFlipPhotoMenu)),
                                            AdjustPanelBinding.bind(panel(view, R.id.layoutAdjust)),
                                            FilterPanelBinding.bind(panel(view, R.id.layoutFilter)),
                                            RecyclerLayoutBinding.bind(panel(view, R.id.layoutSticker)),
                                            EditTextToolBinding.bind(panel(view, R.id.layoutEditTextTool)),
                                            ListLayoutBinding.bind(panel(view, R.id.llEditorFont)),
                                            SeekBarRecyclerBinding.bind(panel(view, R.id.llEditorColor)),
                                            TextBorderBinding.bind(panel(view, R.id.llEditorBorder)),
                                            TextStyleBinding.bind(panel(view, R.id.llEditorStyle)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven nested checks finds nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Finds one included panel's root by id, so a panel binding's bind always gets a non-null
     * view.
     */
    @NonNull
    public static View panel(@NonNull View root, int id) {
        // Searches the children of root for the id; a null result means the layout has no view
        // with that id.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }
}
