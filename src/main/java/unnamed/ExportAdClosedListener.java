/*
 * Continues to the export after an interstitial: when the ad reports closed through
 * InterstitialAdManager's AdClosedListener, it calls startExport on the held VideoMakerMVActivity.
 */
package unnamed;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class ExportAdClosedListener implements InterstitialAdManager.AdClosedListener {
    public final VideoMakerMVActivity activity;

    public ExportAdClosedListener(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startExport();
    }
}
