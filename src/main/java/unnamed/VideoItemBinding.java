/*
 * Holds the eight views of one saved-video row as typed, final fields, filled once by the
 * constructor; the class finds no views itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for item_my_studio, one saved video in My Studio. VideoListAdapter looks the views up.
 */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ImageView ivCheckbox;
    @NonNull
    public final RoundedImageView ivThumb;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    public VideoItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnMenu, @NonNull ImageView btnPlay,
                            @NonNull ImageView ivCheckbox, @NonNull RoundedImageView ivThumb, @NonNull TextView tvDuration,
                            @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.root = root;
        this.btnMenu = btnMenu;
        this.btnPlay = btnPlay;
        this.ivCheckbox = ivCheckbox;
        this.ivThumb = ivThumb;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // ViewBinding expects getRoot to give the top view; here that is the ConstraintLayout
        // passed as root.
        return root;
    }
}
