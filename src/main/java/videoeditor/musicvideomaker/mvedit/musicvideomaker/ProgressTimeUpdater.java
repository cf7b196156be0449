/*
 * Starts playback of the owning activity's player. It then fills the preview's total-duration
 * label and seek bar range from the composition length in milliseconds, and closes the loading
 * dialog if one exists. It reaches the activity through the PreparedListener it was built with.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import android.app.Dialog;

import unnamed.AnimationMath;
import unnamed.VideoPreviewBinding;

public final class ProgressTimeUpdater implements Runnable {
    public final VideoMakerMVActivity.PreparedListener host;

    @Override
    public final void run() {
        VideoMakerMVActivity.PreparedListener listener = this.host;
        VideoMakerMVActivity activity = listener.owner;

        activity.videoPlayer.play();
        int durationMs = activity.composition.duration;

        VideoPreviewBinding binding = (VideoPreviewBinding) activity.binding;

        // The millisecond length is split into parts, e.g. 3,725,000 ms gives hours 1, minutes 2,
        // seconds 5. The hour part and its colon are added only when hours is above zero.
        int hours   = durationMs / 3600000;
        int minutes = (durationMs % 3600000) / 60000;
        int seconds = (durationMs % 3600000) % 60000 / 1000;

        // Format as [h:]mm:ss
        String timeText = "";
        if (hours > 0) timeText = timeText + hours + ":";
        timeText = minutes < 10 ? timeText + "0" + minutes : timeText + minutes;
        timeText = timeText + ":" + (seconds < 10 ? AnimationMath.concat("0", seconds) : AnimationMath.concat("", seconds));

        binding.tvDuration.setText(timeText);
        ((VideoPreviewBinding) activity.binding).seekBar.setMax(durationMs);

        Dialog dialog = listener.owner.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ProgressTimeUpdater(VideoMakerMVActivity.PreparedListener host) {
        this.host = host;
    }
}
