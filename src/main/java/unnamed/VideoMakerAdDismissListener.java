/*
 * Starts the video export on the held VideoMakerMVActivity once InterstitialAdManager's
 * AdClosedListener callback reports the ad closed.
 */
package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class VideoMakerAdDismissListener implements InterstitialAdManager.AdClosedListener {
    public final VideoMakerMVActivity activity;

    public VideoMakerAdDismissListener(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startExport();
    }
}
