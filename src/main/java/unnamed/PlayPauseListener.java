package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.PlayPauseView;

/**
 * Holds the activity for PlayPauseView callbacks: a click on the view plays or pauses the movie.
 */
public final class PlayPauseListener implements PlayPauseView.Listener {
    public final VideoMakerMVActivity activity;

    public PlayPauseListener(VideoMakerMVActivity activity) { this.activity = activity; }

    @Override
    public final void onPlay() {
        activity.videoPlayer.play();
    }

    @Override
    public final void onPause() {
        activity.videoPlayer.pause();
    }
}
