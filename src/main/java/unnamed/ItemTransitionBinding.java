package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for item_transition: the selected mark (ivSelected), the thumbnail (ivThumb) and
 * the name (tvName). Same shape as FilterItemBinding.
 */
public final class ItemTransitionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView selectedView;
    @NonNull
    public final RoundedImageView thumbView;
    @NonNull
    public final TextView nameView;

    public ItemTransitionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectedView,
            @NonNull RoundedImageView thumbView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.selectedView = selectedView;
        this.thumbView = thumbView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
