package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class VideoMakerBackAdListener implements InterstitialAdManager.AdClosedListener {
    public final VideoMakerMVActivity activity;

    public VideoMakerBackAdListener(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    /**
     * The export starts only after the interstitial ad has been closed.
     */
    @Override
    public final void onAdClosed() {
        activity.startExport();
    }
}
