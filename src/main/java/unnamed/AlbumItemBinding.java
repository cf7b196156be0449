/*
 * Holds the three views of one album row, together with the row's ConstraintLayout root, for the
 * album list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for item_album, one row of the album list: thumbnail (ivThumb), photo count
 * (tvCount) and album name (tvName).
 */
public final class AlbumItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView thumbView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView nameView;

    /**
     * Stores the four views as given. Callers must find the thumbnail, count and name views before
     * constructing.
     */
    public AlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView thumbView,
            @NonNull TextView countView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.thumbView = thumbView;
        this.countView = countView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
