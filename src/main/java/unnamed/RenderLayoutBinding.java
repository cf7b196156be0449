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
 * View binding for the movie maker's render overlay (layoutRender). It only holds the views handed in by the caller.
 */
public final class RenderLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView btnCloseRender;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final RoundedImageView imageViewRender;

    @NonNull
    public final ProgressBar progressBarPercentage;

    /**
     * Argument order differs from field order: imageViewRender comes before container, and
     * progressBarPercentage comes before tvPercentage.
     */
    public RenderLayoutBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ImageView btnCloseRender,
            @NonNull final RoundedImageView imageViewRender,
            @NonNull final ConstraintLayout container,
            @NonNull final ProgressBar progressBarPercentage,
            @NonNull final TextView tvPercentage
    ) {
        this.root = root;
        this.btnCloseRender = btnCloseRender;
        this.imageViewRender = imageViewRender;
        this.container = container;
        this.progressBarPercentage = progressBarPercentage;
        this.tvPercentage = tvPercentage;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
