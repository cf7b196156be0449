/*
 * A view binding holding the ratio panel's views as final fields, so callers reach the close
 * button and each ratio label without searching the tree again. getRoot hands back the
 * LinearLayout root given first to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the ratio panel (layoutRatio) of the movie maker: close button and the five
 * ratio labels 1:1, 16:9, 3:4, 4:3 and 9:16.
 */
public final class RatioMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnDown;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv169;
    @NonNull
    public final TextView tv34;
    @NonNull
    public final TextView tv43;
    @NonNull
    public final TextView tv916;

    /**
     * Stores the views as passed, in the same order as the fields: the root, the close button,
     * then the labels from 1:1 to 9:16.
     */
    public RatioMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDown, @NonNull TextView tv11,
            @NonNull TextView tv169, @NonNull TextView tv34, @NonNull TextView tv43, @NonNull TextView tv916) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.tv11 = tv11;
        this.tv169 = tv169;
        this.tv34 = tv34;
        this.tv43 = tv43;
        this.tv916 = tv916;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
