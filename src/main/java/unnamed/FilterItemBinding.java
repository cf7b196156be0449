package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for item_filter: the root plus three children, all checked to be non-null in inflate.
 */
public final class FilterItemBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final RoundedImageView ivThumb;
    @NonNull
    public final TextView tvName;

    /**
     * The view is not attached to viewGroup; the parent only supplies layout params.
     */
    @NonNull
    public static FilterItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_filter, viewGroup, false);
        // id always holds the child currently being looked up, so the exception below names the
        // first one missing.
        int id = R.id.ivSelected;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivSelected);
        if (imageView != null) {
            id = R.id.ivThumb;
            final RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(inflate, R.id.ivThumb);
            if (roundedImageView != null) {
                id = R.id.tvName;
                final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvName);
                if (textView != null) {
                    // The root of item_filter must be a ConstraintLayout, or this cast throws.
                    return new FilterItemBinding((ConstraintLayout)inflate, imageView,  roundedImageView, textView);
                }
            }
        }
        // Reached when any of the three children is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public FilterItemBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView ivSelected, @NonNull final RoundedImageView ivThumb, @NonNull final TextView tvName) {
        this.root = root;
        this.ivSelected = ivSelected;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
