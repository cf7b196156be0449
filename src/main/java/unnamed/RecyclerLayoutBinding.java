/*
 * A view binding for a ConstraintLayout that holds two RecyclerViews, found by id under a given
 * root. bind looks up the category list first and the sticker list second. If either one is
 * missing, it throws NullPointerException naming the resource of the missing id. The constructor
 * stores topRecyclerView as rvCategorySticker and bottomRecyclerView as rvSticker.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * The photo editor's sticker panel (layoutSticker): the category row on top, the sticker grid
 * below.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final RecyclerView rvCategorySticker;

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView topRecyclerView, @NonNull RecyclerView bottomRecyclerView) {
        this.rootView = rootView;
        this.rvCategorySticker = topRecyclerView;
        this.rvSticker = bottomRecyclerView;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View view) {
        // id always holds the id being searched for, so the exception names whichever lookup
        // failed.
        int id = R.id.rvCategorySticker;
        RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (categories != null) {
            id = R.id.rvSticker;
            RecyclerView stickers = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (stickers != null) {
                // The root is cast to ConstraintLayout, so a root of any other type throws
                // ClassCastException.
                return new RecyclerLayoutBinding((ConstraintLayout) view, categories, stickers);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
