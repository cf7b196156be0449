/*
 * Keeps the arrange screen's back and done buttons and its photo grid, with the ConstraintLayout
 * root returned by getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_reorder, the arrange screen: back and done buttons and the photo grid.
 */
public final class ArrangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final RecyclerView rvPhoto;

    /**
     * Only stores the given views. No lookup or null check is done here.
     */
    public ArrangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnDone,
            @NonNull RecyclerView rvPhoto) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.rvPhoto = rvPhoto;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
