/*
 * Holds the photo panel's views in typed fields, so callers reach the panel root, close button,
 * four action rows and photo strip without looking them up. The class only stores what it is given
 * and hands back the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the photo panel (layoutPhotoMenu) of the movie maker: close button, the add,
 * delete, edit and reorder actions, and the photo strip.
 */
public final class PhotoMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnDown;
    @NonNull
    public final LinearLayout layoutAddPhoto;
    @NonNull
    public final LinearLayout layoutDeletePhoto;
    @NonNull
    public final LinearLayout layoutEditPhoto;
    @NonNull
    public final LinearLayout layoutReorderPhoto;
    @NonNull
    public final RecyclerView rvPhoto;

    /**
     * Stores the views as given with no checks, so the caller must pass views from the same
     * inflated panel.
     */
    public PhotoMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDown,
            @NonNull LinearLayout layoutAddPhoto, @NonNull LinearLayout layoutDeletePhoto,
            @NonNull LinearLayout layoutEditPhoto, @NonNull LinearLayout layoutReorderPhoto,
            @NonNull RecyclerView rvPhoto) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.layoutAddPhoto = layoutAddPhoto;
        this.layoutDeletePhoto = layoutDeletePhoto;
        this.layoutEditPhoto = layoutEditPhoto;
        this.layoutReorderPhoto = layoutReorderPhoto;
        this.rvPhoto = rvPhoto;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
