/*
 * The binding for the text background panel. bind looks up the controls layout, four seek bars and
 * the colour swatch under the given root, in a fixed order. It throws a NullPointerException
 * naming the first ID not found. The root is cast to LinearLayout and is returned by getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * View binding for the photo editor's text background panel (llEditorBorder): a root layout, a
 * controls layout, the colour swatch and four seek bars.
 */
public final class TextBorderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llEditorBorder;
    @NonNull
    public final SeekBar seekBarBorderWidth;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final View viewBorderBackground;
    @NonNull
    public final SeekBar seekBarBorderHeight;
    @NonNull
    public final SeekBar seekBarBorderAlpha;
    @NonNull
    public final SeekBar seekBarBorder;

    /**
     * Argument order matters: root, controls layout, then the radius, alpha, height and width seek
     * bars, then the colour swatch.
     */
    public TextBorderBinding(@NonNull LinearLayout llEditorBorder, @NonNull LinearLayout controlsLayout, @NonNull SeekBar seekBarBorder, @NonNull SeekBar seekBarBorderAlpha, @NonNull SeekBar seekBarBorderHeight, @NonNull SeekBar seekBarBorderWidth, @NonNull View viewBorderBackground) {
        this.llEditorBorder = llEditorBorder;
        this.controlsLayout = controlsLayout;
        this.seekBarBorder = seekBarBorder;
        this.seekBarBorderAlpha = seekBarBorderAlpha;
        this.seekBarBorderHeight = seekBarBorderHeight;
        this.seekBarBorderWidth = seekBarBorderWidth;
        this.viewBorderBackground = viewBorderBackground;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static TextBorderBinding bind(@NonNull View view) {
        // The lookups run in this order: controls layout, seekBarBorder, seekBarBorderAlpha,
        // seekBarBorderHeight, seekBarBorderWidth, swatch. Each one runs only if the one before it
        // succeeded, and id always holds the ID just tried.
        int id = R.id.llBorderControls;
        LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (controls != null) {
            id = R.id.seekBarBorder;
            SeekBar radius = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (radius != null) {
                id = R.id.seekBarBorderAlpha;
                SeekBar alpha = (SeekBar) ViewBindings.findChildViewById(view, id);
                if (alpha != null) {
                    id = R.id.seekBarBorderHeight;
                    SeekBar height = (SeekBar) ViewBindings.findChildViewById(view, id);
                    if (height != null) {
                        id = R.id.seekBarBorderWidth;
                        SeekBar width = (SeekBar) ViewBindings.findChildViewById(view, id);
                        if (width != null) {
                            id = R.id.viewBorderBackground;
                            View swatch = ViewBindings.findChildViewById(view, id);
                            if (swatch != null) {
                                // The arguments must follow the constructor's order. All four bars
                                // are SeekBar, so swapping height and width here would compile but
                                // connect each slider to the wrong field.
                                return new TextBorderBinding((LinearLayout) view, controls, radius, alpha, height, width, swatch);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and id then names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root view that was passed in, not the controls layout.
        return llEditorBorder;
    }
}
