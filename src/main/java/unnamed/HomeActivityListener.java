package unnamed;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;

/**
 * Shows the native ad container only after an ad has loaded. A failed load just hides the loading
 * indicator.
 */
public final class HomeActivityListener extends AdStateBase {
    public final HomeMVActivity activity;

    @Override
    public final void onAdLoaded() {
        int i = HomeMVActivity.DEFAULT_VALUE;
        HomeMVActivity homeMVActivity = activity;
        homeMVActivity.hideAdLoading();
        homeMVActivity.nativeAdContainer.setVisibility(0);
    }

    @Override
    public final void onAdFailedToLoad() {
        int i = HomeMVActivity.DEFAULT_VALUE;
        activity.hideAdLoading();
    }

    public HomeActivityListener(HomeMVActivity homeMVActivity) {
        super(0);
        this.activity = homeMVActivity;
    }
}
