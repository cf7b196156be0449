/*
 * Reacts to the home screen's native ad: on load it hides the loading indicator and shows the ad
 * container; on failure it only hides the indicator.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;

public final class HomeNativeAdListener extends AdStateBase {
    public final HomeMVActivity activity;

    @Override
    public final void onAdLoaded() {
        activity.hideAdLoading();
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad() {
        activity.hideAdLoading();
    }

    public HomeNativeAdListener(HomeMVActivity activity) {
        super(0);
        this.activity = activity;
    }
}
