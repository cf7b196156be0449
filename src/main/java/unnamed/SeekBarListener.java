/*
 * Ties the player's seek bar to its video view. Every progress change updates the current-time
 * label. A touch start pauses playback if it is running and cancels pending progress updates. A
 * touch end seeks to the chosen position and resumes if playback had been running. The activity's
 * wasPlaying flag carries that state from the first touch callback to the second.
 */
package unnamed;

import android.widget.SeekBar;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerMVActivity activity;

    public SeekBarListener(final PlayerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        ((PlayerBinding) activity.binding).currentTimeText.setText(TimeFormat.formatTime(seekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        final PlayerMVActivity activity = this.activity;
        if (((PlayerBinding) activity.binding).videoView.isPlaying()) {
            ((PlayerBinding) activity.binding).videoView.pause();
            activity.wasPlaying = true;
        }
        // Cancels pending progressRunnable posts so that none of them run during the drag.
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        final PlayerMVActivity activity = this.activity;
        ((PlayerBinding) activity.binding).videoView.seekTo(seekBar.getProgress());
        if (activity.wasPlaying) {
            ((PlayerBinding) activity.binding).videoView.start();
            // A delay of 0 restarts progress updates at once; the play button is refreshed only on
            // this resume path.
            activity.progressHandler.postDelayed(activity.progressRunnable, 0L);
            activity.updatePlayButton();
        }
    }
}
