/*
 * View binding for an image list item. It holds the root ConstraintLayout plus a plain ImageView
 * and a RoundedImageView, all non-null, and getRoot hands back the layout for attaching to a
 * parent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final ImageView imageView;

    /**
     * The constructor takes root, plain image, then rounded image, which differs from the field
     * declaration order.
     */
    public ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RoundedImageView roundedImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.roundedImage = roundedImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
