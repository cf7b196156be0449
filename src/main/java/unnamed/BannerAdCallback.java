package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

/**
 * Banner callbacks for the photo picker. The shimmer hides on both outcomes; a failure also hides
 * the ad container.
 */
public final class BannerAdCallback extends AdStateBase {

    public final SelectPhotoMVActivity activity;

    public BannerAdCallback(SelectPhotoMVActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.hideAdShimmer();
    }

    @Override
    public final void onAdFailedToLoad() {
        activity.hideAdShimmer();
        ((ActivityChooseImageBinding) activity.binding).layoutAdChoose.setVisibility(View.GONE);
    }
}
