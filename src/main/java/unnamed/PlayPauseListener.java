package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.PlayPauseView;

/**
 * Holds the activity for PlayPauseView callbacks. It declares no methods of its own.
 */
public final class PlayPauseListener implements PlayPauseView.Listener {
    public final VideoMakerMVActivity activity;

    public PlayPauseListener(VideoMakerMVActivity activity) { this.activity = activity; }
}
