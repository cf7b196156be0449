/*
 * Wraps the photo editor's main menu: bind looks up nine required child views by id under a given
 * root, stops at the first missing one with an error naming it, and passes them with the root to
 * the constructor, which only stores them. getRoot then returns that same root, so the binding and
 * the included layout share one view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for layout_edit_photo_menu: the photo editor's main menu (back, undo, reset, done and the five tools).
 */
public final class EditPhotoMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutEditPhotoMenu;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final ImageView btnReset;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final LinearLayout menuAdjust;
    @NonNull
    public final LinearLayout menuEdit;
    @NonNull
    public final LinearLayout menuFilter;
    @NonNull
    public final LinearLayout menuSticker;
    @NonNull
    public final LinearLayout menuText;

    /**
     * Stores the views as given; use bind to get an instance whose fields have been checked
     * non-null.
     */
    public EditPhotoMenuBinding(@NonNull LinearLayout layoutEditPhotoMenu, @NonNull ImageView btnBack, @NonNull ImageView btnDone, @NonNull ImageView btnReset, @NonNull ImageView btnUndo, @NonNull LinearLayout menuAdjust, @NonNull LinearLayout menuEdit, @NonNull LinearLayout menuFilter, @NonNull LinearLayout menuSticker, @NonNull LinearLayout menuText) {
        this.layoutEditPhotoMenu = layoutEditPhotoMenu;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnReset = btnReset;
        this.btnUndo = btnUndo;
        this.menuAdjust = menuAdjust;
        this.menuEdit = menuEdit;
        this.menuFilter = menuFilter;
        this.menuSticker = menuSticker;
        this.menuText = menuText;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static EditPhotoMenuBinding bind(@NonNull View view) {
        // id is reused for every lookup so each failure message names exactly the view that was
        // not found; the order here is the order in which gaps are reported.
        int id = R.id.btnBack;
        // findChildViewById searches the children of view and their descendants, not view itself;
        // the cast throws ClassCastException if the id belongs to a view of another type.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            // Fails at bind time instead of leaving a null field; getResourceName gives the
            // package:type/entry form of the id, so the message points to the exact layout entry.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnDone;
        ImageView btnDone = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnReset;
        ImageView btnReset = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnReset == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnUndo;
        ImageView btnUndo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnUndo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The five tool rows are cast to LinearLayout the same way, so a layout that swaps one for
        // another container type fails here.
        id = R.id.menuAdjust;
        LinearLayout menuAdjust = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuAdjust == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuEdit;
        LinearLayout menuEdit = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuFilter;
        LinearLayout menuFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuSticker;
        LinearLayout menuSticker = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuSticker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuText;
        LinearLayout menuText = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // view itself becomes layoutEditPhotoMenu, so the caller must pass the menu's LinearLayout
        // root; any other root type throws ClassCastException even after every lookup succeeded.
        return new EditPhotoMenuBinding((LinearLayout) view, btnBack, btnDone, btnReset, btnUndo, menuAdjust, menuEdit, menuFilter, menuSticker, menuText);
    }

    /**
     * Returns layoutEditPhotoMenu, the view handed to bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return layoutEditPhotoMenu;
    }
}
