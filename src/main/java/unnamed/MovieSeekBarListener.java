package unnamed;

import android.widget.SeekBar;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

/**
 * The movie maker's seek bar (its progress is in ms): moving the thumb moves the preview and its
 * music there and shows the time; progress the player sets as it plays is left alone.
 */
public final class MovieSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoMakerMVActivity activity;

    public MovieSeekBarListener(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.videoPlayer != null) {
            activity.videoPlayer.seekTo(progress);
            activity.onSeek(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
