/*
 * Once the music MediaPlayer is prepared, stores it on the outer MusicPlayer. If a callback is
 * set, it also starts the activity's video player and dismisses the loading dialog.
 */
package unnamed;

import android.app.Dialog;
import android.media.MediaPlayer;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer.PrepareTask owner;

    public PreparedListener(MusicPlayer.PrepareTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        owner.outer.preparedPlayer = mp;
        MusicPlayer.PlayerCallback callback = owner.outer.callback;
        if (callback != null) {
            // The cast requires any callback set on MusicPlayer to be a VideoMakerListeners.
            VideoMakerMVActivity activity = ((VideoMakerListeners) callback).activity;
            activity.videoPlayer.play();
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }
}
