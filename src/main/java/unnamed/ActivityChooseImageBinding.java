/*
 * Holds the photo picker screen's views as final public fields, so the screen's code can reach
 * each one directly instead of searching the view tree again. The constructor only stores the
 * views it is given and does no lookup or check of its own, so every view has to be found before
 * an instance is built. getRoot returns the layout root required by the ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for activity_choose_image, the photo picker screen. SelectPhotoMVActivity looks the
 * views up and hands them in; getRoot returns the ConstraintLayout root.
 */
public final class ActivityChooseImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RelativeLayout layoutAdChoose;
    @NonNull
    public final LinearLayout layoutBannerChoose;
    @NonNull
    public final LinearLayout layoutPermission;
    @NonNull
    public final LinearLayout llAlbum;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final RecyclerView rvSelected;
    /**
     * A Shimmer library container that draws a moving shine over its children while its shimmer is
     * started.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvCount;
    /**
     * Declared as a LinearLayout rather than a TextView despite its prefix, so TextView methods
     * such as setText are not available on it.
     */
    @NonNull
    public final LinearLayout tvNext;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectMore;

    /**
     * Parameters come in the same order as the fields. The NonNull annotations are only hints for
     * tools: a null passed here is stored as it is and fails later, when the field is used.
     */
    public ActivityChooseImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull RelativeLayout layoutAdChoose,
            @NonNull LinearLayout layoutBannerChoose, @NonNull LinearLayout layoutPermission,
            @NonNull LinearLayout llAlbum, @NonNull RecyclerView rvAlbum, @NonNull RecyclerView rvPhoto,
            @NonNull RecyclerView rvSelected, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAlbum,
            @NonNull TextView tvCount, @NonNull LinearLayout tvNext, @NonNull TextView tvSelectAll,
            @NonNull TextView tvSelectMore) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivArrow = ivArrow;
        this.ivClear = ivClear;
        this.layoutAdChoose = layoutAdChoose;
        this.layoutBannerChoose = layoutBannerChoose;
        this.layoutPermission = layoutPermission;
        this.llAlbum = llAlbum;
        this.rvAlbum = rvAlbum;
        this.rvPhoto = rvPhoto;
        this.rvSelected = rvSelected;
        this.shimmerLayout = shimmerLayout;
        this.tvAlbum = tvAlbum;
        this.tvCount = tvCount;
        this.tvNext = tvNext;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectMore = tvSelectMore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance on every call, as the ViewBinding interface expects.
        return rootView;
    }
}
