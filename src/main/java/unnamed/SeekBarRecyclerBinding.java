/*
 * Binds an already inflated colour panel. bind looks up three children under the given view and
 * wraps them together with that view, which must be a LinearLayout. If any child is missing, bind
 * throws and names that child's id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * The photo editor's text colour panel (llEditorColor): the colour list and the text alpha slider.
 */
public final class SeekBarRecyclerBinding implements ViewBinding {
    /**
     * This is the root view passed in, not a child found by id.
     */
    @NonNull public final LinearLayout llEditorColor;
    @NonNull public final LinearLayout layoutControls;
    @NonNull public final RecyclerView rvColor;
    @NonNull public final SeekBar seekBarAlphaText;

    public SeekBarRecyclerBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout layoutControls, @NonNull final RecyclerView recyclerView, @NonNull final SeekBar seekBar) {
        this.llEditorColor = root;
        this.layoutControls = layoutControls;
        this.rvColor = recyclerView;
        this.seekBarAlphaText = seekBar;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static SeekBarRecyclerBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception names the first missing child; for
        // example, with layoutControls found but no rvColor, the message names rvColor.
        int id = R.id.layoutControls;
        LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (controls != null) {
            id = R.id.rvColor;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.seekBarAlphaText;
                SeekBar alpha = (SeekBar) ViewBindings.findChildViewById(view, id);
                if (alpha != null) {
                    // The root view is cast here, so a view that is not a LinearLayout throws
                    // ClassCastException instead of the missing-view error.
                    return new SeekBarRecyclerBinding((LinearLayout) view, controls, list, alpha);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.llEditorColor;
    }
}
