/*
 * One object that lets VideoMakerMVActivity serve as listener for its filter, transition, music
 * track, photo list and music player callbacks; it keeps only the activity.
 */
package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class VideoMakerListeners implements FilterAdapter.FilterListener, TransitionAdapter.Listener,
        MusicTrackAdapter.MusicTrackListener, ListDataAdapter.PhotoListener, MusicPlayer.PlayerCallback {

    public final VideoMakerMVActivity activity;

    public VideoMakerListeners(VideoMakerMVActivity activity) { this.activity = activity; }
}
