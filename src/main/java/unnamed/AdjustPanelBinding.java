/*
 * Binds the photo editor's adjust panel from an already inflated view: the close and done buttons,
 * ten tool entries, one shared slider, and the title and value labels. bind checks the required
 * children one at a time and throws at the first one that is missing, naming it by its resource
 * name. The view passed in becomes the root, so the panel is bound where it already sits in the
 * editor's tree rather than being inflated again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for layout_adjust_panel: the photo editor's adjust panel (slider, its title and value, the ten tools).
 */
public final class AdjustPanelBinding implements ViewBinding {
    /**
     * Serves as the root. There is no separate rootView field, and getRoot returns this view.
     */
    @NonNull
    public final LinearLayout layoutAdjust;
    @NonNull
    public final ImageView btnCloseAdjust;
    @NonNull
    public final ImageView btnDoneAdjust;
    @NonNull
    public final LinearLayout layoutBrightness;
    @NonNull
    public final LinearLayout layoutContrast;
    @NonNull
    public final LinearLayout layoutExposure;
    @NonNull
    public final LinearLayout layoutHighlight;
    @NonNull
    public final LinearLayout layoutHue;
    @NonNull
    public final LinearLayout layoutMonochrome;
    @NonNull
    public final LinearLayout layoutSaturation;
    @NonNull
    public final LinearLayout layoutSharpen;
    @NonNull
    public final LinearLayout layoutVignette;
    @NonNull
    public final LinearLayout layoutWhiteBalance;
    /**
     * A single slider shared by all ten tools. AdjustSeekBarListener writes each move into the
     * entry for the tool being edited.
     */
    @NonNull
    public final SeekBar seekbarTune;
    @NonNull
    public final TextView tvTitle;
    /**
     * Shows the slider's progress minus 50, as set by AdjustSeekBarListener. For example, progress
     * 75 shows "25" and progress 50 shows "0".
     */
    @NonNull
    public final TextView tvTuneProgress;

    /**
     * Only stores the arguments, in the same order as the fields. bind is the path that checks
     * them.
     */
    public AdjustPanelBinding(@NonNull LinearLayout layoutAdjust, @NonNull ImageView btnCloseAdjust, @NonNull ImageView btnDoneAdjust, @NonNull LinearLayout layoutBrightness, @NonNull LinearLayout layoutContrast, @NonNull LinearLayout layoutExposure, @NonNull LinearLayout layoutHighlight, @NonNull LinearLayout layoutHue, @NonNull LinearLayout layoutMonochrome, @NonNull LinearLayout layoutSaturation, @NonNull LinearLayout layoutSharpen, @NonNull LinearLayout layoutVignette, @NonNull LinearLayout layoutWhiteBalance, @NonNull SeekBar seekbarTune, @NonNull TextView tvTitle, @NonNull TextView tvTuneProgress) {
        this.layoutAdjust = layoutAdjust;
        this.btnCloseAdjust = btnCloseAdjust;
        this.btnDoneAdjust = btnDoneAdjust;
        this.layoutBrightness = layoutBrightness;
        this.layoutContrast = layoutContrast;
        this.layoutExposure = layoutExposure;
        this.layoutHighlight = layoutHighlight;
        this.layoutHue = layoutHue;
        this.layoutMonochrome = layoutMonochrome;
        this.layoutSaturation = layoutSaturation;
        this.layoutSharpen = layoutSharpen;
        this.layoutVignette = layoutVignette;
        this.layoutWhiteBalance = layoutWhiteBalance;
        this.seekbarTune = seekbarTune;
        this.tvTitle = tvTitle;
        this.tvTuneProgress = tvTuneProgress;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static AdjustPanelBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception message can name the view that
        // failed.
        int id = R.id.btnCloseAdjust;
        // Each lookup searches the views under the given root. The cast to ImageView fails with a
        // ClassCastException if a view with this id has another type.
        ImageView btnCloseAdjust = (ImageView) ViewBindings.findChildViewById(view, id);
        // The checks run in the order written here, not in layout order. If several views are
        // missing, only the first in this sequence is reported.
        if (btnCloseAdjust == null) {
            // getResourceName turns the numeric id into its package:type/entry name, so the
            // message is readable.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnDoneAdjust;
        ImageView btnDoneAdjust = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDoneAdjust == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutBrightness;
        LinearLayout layoutBrightness = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutBrightness == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutContrast;
        LinearLayout layoutContrast = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutContrast == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutExposure;
        LinearLayout layoutExposure = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutExposure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutHighlight;
        LinearLayout layoutHighlight = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutHighlight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutHue;
        LinearLayout layoutHue = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutHue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutMonochrome;
        LinearLayout layoutMonochrome = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutMonochrome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutSaturation;
        LinearLayout layoutSaturation = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutSaturation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutSharpen;
        LinearLayout layoutSharpen = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutSharpen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutVignette;
        LinearLayout layoutVignette = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutVignette == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutWhiteBalance;
        LinearLayout layoutWhiteBalance = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutWhiteBalance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.seekbarTune;
        SeekBar seekbarTune = (SeekBar) ViewBindings.findChildViewById(view, id);
        if (seekbarTune == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTuneProgress;
        TextView tvTuneProgress = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTuneProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root itself is not looked up but cast. Passing a view that is not a LinearLayout
        // fails here, after every child was already found.
        return new AdjustPanelBinding((LinearLayout) view, btnCloseAdjust, btnDoneAdjust, layoutBrightness, layoutContrast, layoutExposure, layoutHighlight, layoutHue, layoutMonochrome, layoutSaturation, layoutSharpen, layoutVignette, layoutWhiteBalance, seekbarTune, tvTitle, tvTuneProgress);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view passed to bind, which the panel's owner already holds in its layout.
        return layoutAdjust;
    }
}
