package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the music panel (layoutMusic) of the movie maker: the pick-a-file button, the
 * close button and the track list.
 */
public final class MusicMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout btnChooseMusic;
    @NonNull
    public final ImageView btnDown;
    @NonNull
    public final RecyclerView rvMusic;

    public MusicMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnChooseMusic,
            @NonNull ImageView btnDown, @NonNull RecyclerView rvMusic) {
        this.rootView = rootView;
        this.btnChooseMusic = btnChooseMusic;
        this.btnDown = btnDown;
        this.rvMusic = rvMusic;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
