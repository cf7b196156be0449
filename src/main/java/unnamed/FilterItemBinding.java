/*
 * Inflates the filter list item layout and holds its root with three children: a selection marker
 * image, a rounded thumbnail and a name label. inflate looks up each child in turn and builds the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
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

    @NonNull
    public static FilterItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Passing false for attachToRoot keeps the row out of viewGroup, which is used only for
        // layout params; the caller has to add the view itself.
        final View view = layoutInflater.inflate(R.layout.item_filter, viewGroup, false);
        // id is moved forward before each lookup, so the exception below names the child that was
        // not found; if ivThumb is missing, the message names ivThumb.
        int id = R.id.ivSelected;
        final ImageView ivSelected = (ImageView)ViewBindings.findChildViewById(view, R.id.ivSelected);
        if (ivSelected != null) {
            id = R.id.ivThumb;
            final RoundedImageView ivThumb = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.ivThumb);
            if (ivThumb != null) {
                id = R.id.tvName;
                final TextView tvName = (TextView)ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new FilterItemBinding((ConstraintLayout)view, ivSelected,  ivThumb, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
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
