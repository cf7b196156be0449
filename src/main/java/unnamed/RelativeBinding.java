/*
 * View binding holding a RelativeLayout root and two child views that are passed in already found.
 * getRoot returns that root, and no view lookup or null check happens here.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public RelativeBinding(@NonNull RelativeLayout rootLayout, @NonNull View firstView, @NonNull View secondView) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
