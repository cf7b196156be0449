/*
 * Holds fourteen typed view references for the album screen, each passed in once through the
 * constructor and kept in a final field, with getRoot returning the ConstraintLayout given as
 * rootView; this class does no lookup of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_my_album (My Studio). MyAlbumMVActivity.createBinding looks the views up.
 */
public final class MyAlbumBinding implements ViewBinding {
    /**
     * The layout's outermost view, the one getRoot hands back.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout btnCreateNew;
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView btnSelectAll;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final LinearLayout layoutCreateNow;
    /**
     * This and layoutMenuSelect are two separate header bars kept side by side, so a caller can
     * switch between them.
     */
    @NonNull
    public final LinearLayout layoutMenuNormal;
    @NonNull
    public final LinearLayout layoutMenuSelect;
    @NonNull
    public final LinearLayout layoutPermission;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectMore;
    @NonNull
    public final TextView tvTitle;

    public MyAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout btnCreateNew,
                          @NonNull ImageView btnDelete, @NonNull ImageView btnSelectAll, @NonNull ImageView btnShare,
                          @NonNull LinearLayout layoutCreateNow, @NonNull LinearLayout layoutMenuNormal,
                          @NonNull LinearLayout layoutMenuSelect, @NonNull LinearLayout layoutPermission,
                          @NonNull RecyclerView rvPhoto, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectMore,
                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCreateNew = btnCreateNew;
        this.btnDelete = btnDelete;
        this.btnSelectAll = btnSelectAll;
        this.btnShare = btnShare;
        this.layoutCreateNow = layoutCreateNow;
        this.layoutMenuNormal = layoutMenuNormal;
        this.layoutMenuSelect = layoutMenuSelect;
        this.layoutPermission = layoutPermission;
        this.rvPhoto = rvPhoto;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectMore = tvSelectMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same rootView object on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
