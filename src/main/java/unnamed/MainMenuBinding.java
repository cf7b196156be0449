package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the movie maker's main menu row (layoutMainMenu, a HorizontalScrollView): one
 * entry per panel.
 */
public final class MainMenuBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;
    @NonNull
    public final LinearLayout layoutEditPhotoMenu;
    @NonNull
    public final LinearLayout layoutFilterMenu;
    @NonNull
    public final LinearLayout layoutMusicMenu;
    @NonNull
    public final LinearLayout layoutRatioMenu;
    @NonNull
    public final LinearLayout layoutTimerMenu;
    @NonNull
    public final LinearLayout layoutTransitionMenu;

    public MainMenuBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout layoutEditPhotoMenu,
            @NonNull LinearLayout layoutFilterMenu, @NonNull LinearLayout layoutMusicMenu,
            @NonNull LinearLayout layoutRatioMenu, @NonNull LinearLayout layoutTimerMenu,
            @NonNull LinearLayout layoutTransitionMenu) {
        this.rootView = rootView;
        this.layoutEditPhotoMenu = layoutEditPhotoMenu;
        this.layoutFilterMenu = layoutFilterMenu;
        this.layoutMusicMenu = layoutMusicMenu;
        this.layoutRatioMenu = layoutRatioMenu;
        this.layoutTimerMenu = layoutTimerMenu;
        this.layoutTransitionMenu = layoutTransitionMenu;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
