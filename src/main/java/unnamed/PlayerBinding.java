/*
 * Inflates the player layout and gathers its views into typed fields, so the activity uses them
 * without further lookups. inflate looks each required view up in turn and either builds the
 * binding from all of them or throws, naming the first one missing; the constructor only stores
 * views and getRoot returns the root for setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * View binding for activity_player: the video, the big play overlay (controls) and the bottom bar
 * with play/pause, current time, seek bar and total time.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ImageView controls;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final VideoView videoView;

    public PlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnPlay,
                         @NonNull ImageView controls, @NonNull TextView currentTimeText, @NonNull SeekBar seekBar,
                         @NonNull TextView totalTimeText, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPlay = btnPlay;
        this.controls = controls;
        this.currentTimeText = currentTimeText;
        this.seekBar = seekBar;
        this.totalTimeText = totalTimeText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set the root as content or
        // add it to a parent itself.
        View rootView = inflater.inflate(R.layout.activity_player, null, false);
        // id always holds the view currently being looked up, so the exception below can name
        // whichever one was missing first.
        int id = R.id.btnBack;
        // Each lookup sits inside the previous one's null check; the first view not found skips
        // straight to the throw.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnPlay;
            ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnPlay);
            if (btnPlay != null) {
                id = R.id.controls;
                ImageView controls = (ImageView) ViewBindings.findChildViewById(rootView, R.id.controls);
                if (controls != null) {
                    id = R.id.currentTimeText;
                    TextView currentTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentTimeText);
                    if (currentTimeText != null) {
                        id = R.id.seekBar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                        if (seekBar != null) {
                            id = R.id.totalTimeText;
                            TextView totalTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalTimeText);
                            if (totalTimeText != null) {
                                id = R.id.videoView;
                                VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.videoView);
                                if (videoView != null) {
                                    // The root is cast to RelativeLayout, so the layout's top view
                                    // must be one or this throws ClassCastException.
                                    return new PlayerBinding((RelativeLayout) rootView, btnBack, btnPlay, controls,
                                            currentTimeText, seekBar, totalTimeText, videoView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view by its full resource name, for example the seek bar's entry when
        // the layout lacks R.id.seekBar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
