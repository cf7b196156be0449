/*
 * Banner ad callbacks for the video maker screen: both outcomes hide the loading shimmer.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class VideoMakerBannerListener extends AdStateBase {

    public final VideoMakerMVActivity activity;

    public VideoMakerBannerListener(VideoMakerMVActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.hideShimmer();
    }

    @Override
    public final void onAdFailedToLoad() {
        // On failure the ad area is also set to GONE, so it takes up no layout space.
        activity.hideShimmer();
        ((VideoPreviewBinding) activity.binding).layoutAd.setVisibility(View.GONE);
    }
}
