/*
 * Keeps the duration panel's views in final fields, filled once by the constructor, so callers
 * read them directly; getRoot hands back the panel's LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the duration panel (layoutDuration) of the movie maker: its close button and
 * the eight radio buttons for 1 to 8 seconds per photo.
 */
public final class DurationMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnDown;
    /**
     * The eight radio buttons are separate fields; nothing here groups them or tracks which one is
     * checked.
     */
    @NonNull
    public final RadioButton radio1s;
    @NonNull
    public final RadioButton radio2s;
    @NonNull
    public final RadioButton radio3s;
    @NonNull
    public final RadioButton radio4s;
    @NonNull
    public final RadioButton radio5s;
    @NonNull
    public final RadioButton radio6s;
    @NonNull
    public final RadioButton radio7s;
    @NonNull
    public final RadioButton radio8s;

    public DurationMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDown,
            @NonNull RadioButton radio1s, @NonNull RadioButton radio2s, @NonNull RadioButton radio3s,
            @NonNull RadioButton radio4s, @NonNull RadioButton radio5s, @NonNull RadioButton radio6s,
            @NonNull RadioButton radio7s, @NonNull RadioButton radio8s) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.radio1s = radio1s;
        this.radio2s = radio2s;
        this.radio3s = radio3s;
        this.radio4s = radio4s;
        this.radio5s = radio5s;
        this.radio6s = radio6s;
        this.radio7s = radio7s;
        this.radio8s = radio8s;
    }

    /**
     * getRoot gives the same LinearLayout the constructor received, not a copy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
