package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for one list item. It only holds the views handed in by the caller.
 */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ProgressBar progress;

    /**
     * Argument order differs from field order: avatar comes before container, and progress comes
     * before title.
     */
    public ListItemBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ImageView image,
            @NonNull final RoundedImageView avatar,
            @NonNull final ConstraintLayout container,
            @NonNull final ProgressBar progress,
            @NonNull final TextView title
    ) {
        this.root = root;
        this.image = image;
        this.avatar = avatar;
        this.container = container;
        this.progress = progress;
        this.title = title;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
