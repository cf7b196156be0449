package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a RelativeLayout root with two child views; getRoot returns the root layout.
 */
public final class RelativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public RelativeBinding(@NonNull RelativeLayout rootId, @NonNull View firstId, @NonNull View secondId) {
        this.rootLayout = rootId;
        this.firstView = firstId;
        this.secondView = secondId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
