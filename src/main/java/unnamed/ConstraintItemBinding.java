/*
 * View binding that holds a constraint layout root together with an image view and a divider view,
 * and hands back the root as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;

    public ConstraintItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constraint layout given to the constructor, which is the view callers attach
        // to show the item.
        return rootLayout;
    }
}
