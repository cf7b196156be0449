/*
 * Binds the photo editor's text tool panel from an existing view: bind finds six child rows by id
 * under the root, throws for the first one missing, and hands them with the root to the
 * constructor, which just keeps them. getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for layout_edit_text_tool: the photo editor's text menu (add, edit, font, colour, background, style).
 */
public final class EditTextToolBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutEditTextTool;
    @NonNull
    public final LinearLayout llAddTextStyle;
    @NonNull
    public final LinearLayout llAddtextAdd;
    @NonNull
    public final LinearLayout llAddtextBorder;
    @NonNull
    public final LinearLayout llAddtextColor;
    @NonNull
    public final LinearLayout llAddtextEdit;
    @NonNull
    public final LinearLayout llAddtextFont;

    /**
     * Plain field assignment with no checks; bind is the path that guarantees every field is
     * non-null.
     */
    public EditTextToolBinding(@NonNull LinearLayout layoutEditTextTool, @NonNull LinearLayout llAddTextStyle, @NonNull LinearLayout llAddtextAdd, @NonNull LinearLayout llAddtextBorder, @NonNull LinearLayout llAddtextColor, @NonNull LinearLayout llAddtextEdit, @NonNull LinearLayout llAddtextFont) {
        this.layoutEditTextTool = layoutEditTextTool;
        this.llAddTextStyle = llAddTextStyle;
        this.llAddtextAdd = llAddtextAdd;
        this.llAddtextBorder = llAddtextBorder;
        this.llAddtextColor = llAddtextColor;
        this.llAddtextEdit = llAddtextEdit;
        this.llAddtextFont = llAddtextFont;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static EditTextToolBinding bind(@NonNull View view) {
        // All six rows are LinearLayouts; each lookup sets id first so the error below can name
        // the view that is missing, reported in the order of these lookups.
        int id = R.id.llAddTextStyle;
        LinearLayout llAddTextStyle = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddTextStyle == null) {
            // The message carries the id's full resource name from getResourceName, so a layout
            // lacking, for example, llAddtextColor fails here rather than later when that field is
            // first used.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.llAddtextAdd;
        LinearLayout llAddtextAdd = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddtextAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.llAddtextBorder;
        LinearLayout llAddtextBorder = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddtextBorder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.llAddtextColor;
        LinearLayout llAddtextColor = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddtextColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.llAddtextEdit;
        LinearLayout llAddtextEdit = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddtextEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // llAddtextFont is the last lookup; reaching the return means every required row was
        // found.
        id = R.id.llAddtextFont;
        LinearLayout llAddtextFont = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llAddtextFont == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout and stored as layoutEditTextTool, so a root of another
        // type throws ClassCastException even when all six rows were found.
        return new EditTextToolBinding((LinearLayout) view, llAddTextStyle, llAddtextAdd, llAddtextBorder, llAddtextColor, llAddtextEdit, llAddtextFont);
    }

    /**
     * Returns the view originally passed to bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return layoutEditTextTool;
    }
}
