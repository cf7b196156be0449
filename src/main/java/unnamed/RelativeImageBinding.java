/*
 * View binding that holds a relative layout root together with two image views, and hands back the
 * root as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    public RelativeImageBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the relative layout given to the constructor, which is the view callers attach
        // to show this layout.
        return rootLayout;
    }
}
