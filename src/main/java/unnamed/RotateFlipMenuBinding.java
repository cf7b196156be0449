/*
 * Binds the rotate panel by looking up each child under the given root by ID. It fails at the
 * first missing view with a NullPointerException naming that ID, and otherwise builds the binding
 * with the root cast to LinearLayout. getRoot returns that same root.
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
 * Binding for layout_rotate_flip_menu: the photo editor's rotate panel (crop, rotate, flip, close and apply).
 */
public final class RotateFlipMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutRotateFlipPhotoMenu;
    @NonNull
    public final ImageView btnApplyRotate;
    @NonNull
    public final ImageView btnCloseRotate;
    @NonNull
    public final LinearLayout menuCrop;
    @NonNull
    public final LinearLayout menuHorizontal;
    @NonNull
    public final LinearLayout menuLeft;
    @NonNull
    public final LinearLayout menuRight;
    @NonNull
    public final LinearLayout menuVertical;

    /**
     * Stores the views as passed; the argument order is the same as the field order, with the root
     * first.
     */
    public RotateFlipMenuBinding(@NonNull LinearLayout layoutRotateFlipPhotoMenu, @NonNull ImageView btnApplyRotate, @NonNull ImageView btnCloseRotate, @NonNull LinearLayout menuCrop, @NonNull LinearLayout menuHorizontal, @NonNull LinearLayout menuLeft, @NonNull LinearLayout menuRight, @NonNull LinearLayout menuVertical) {
        this.layoutRotateFlipPhotoMenu = layoutRotateFlipPhotoMenu;
        this.btnApplyRotate = btnApplyRotate;
        this.btnCloseRotate = btnCloseRotate;
        this.menuCrop = menuCrop;
        this.menuHorizontal = menuHorizontal;
        this.menuLeft = menuLeft;
        this.menuRight = menuRight;
        this.menuVertical = menuVertical;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static RotateFlipMenuBinding bind(@NonNull View view) {
        // The views are looked up in this order: apply, close, crop, horizontal, left, right,
        // vertical. id is set again before each lookup, so if several views are missing the
        // exception names the first one in that order.
        int id = R.id.btnApplyRotate;
        ImageView btnApplyRotate = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnApplyRotate == null) {
            // getResourceName turns the numeric ID into its full resource name for the message,
            // such as package:id/entry.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnCloseRotate;
        ImageView btnCloseRotate = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnCloseRotate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuCrop;
        LinearLayout menuCrop = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuCrop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuHorizontal;
        LinearLayout menuHorizontal = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuHorizontal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuLeft;
        LinearLayout menuLeft = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuRight;
        LinearLayout menuRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.menuVertical;
        LinearLayout menuVertical = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menuVertical == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root itself is not looked up; it is cast to LinearLayout, so a panel whose root is
        // any other type throws ClassCastException here.
        return new RotateFlipMenuBinding((LinearLayout) view, btnApplyRotate, btnCloseRotate, menuCrop, menuHorizontal, menuLeft, menuRight, menuVertical);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is returned as it was given to bind or to the constructor.
        return layoutRotateFlipPhotoMenu;
    }
}
