/*
 * When the video is prepared, this pauses it, calls the activity's resetPlayback, and sets up the
 * seek bar and time labels from the media duration. The seek bar's max and secondary progress are
 * both the duration in milliseconds, so progress values map directly to playback positions.
 */
package unnamed;

import android.media.MediaPlayer;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final PlayerMVActivity activity;

    public PlayerPreparedListener(PlayerMVActivity playerMVActivity) {
        this.activity = playerMVActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PlayerMVActivity playerMVActivity = this.activity;
        ((PlayerBinding) playerMVActivity.binding).videoView.pause();
        playerMVActivity.resetPlayback();
        ((PlayerBinding) playerMVActivity.binding).seekBar.setProgress(0);
        ((PlayerBinding) playerMVActivity.binding).currentTimeText.setText("00:00");
        // Stored on the activity first, because the seek bar and the total-time label below read
        // it back from there.
        playerMVActivity.duration = mediaPlayer.getDuration();
        ((PlayerBinding) playerMVActivity.binding).seekBar.setMax(playerMVActivity.duration);
        ((PlayerBinding) playerMVActivity.binding).seekBar.setSecondaryProgress(playerMVActivity.duration);
        try {
            ((PlayerBinding) playerMVActivity.binding).totalTimeText.setText(TimeFormat.formatTime(playerMVActivity.duration));
        } catch (Exception unused) {
        }
        playerMVActivity.getClass();
    }
}
