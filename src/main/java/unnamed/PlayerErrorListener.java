/*
 * Stops PlayerMVActivity's progress updates when playback errors, by removing its progress
 * runnable from its handler. It returns true in every case, even if the removal throws, which
 * tells MediaPlayer the error was handled so no completion callback follows.
 */
package unnamed;

import android.media.MediaPlayer;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final PlayerMVActivity activity;

    public PlayerErrorListener(PlayerMVActivity playerMVActivity) {
        this.activity = playerMVActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        PlayerMVActivity playerMVActivity = this.activity;
        playerMVActivity.getClass();
        try {
            playerMVActivity.progressHandler.removeCallbacks(playerMVActivity.progressRunnable);
            return true;
        } catch (Exception unused) {
            return true;
        }
    }
}
