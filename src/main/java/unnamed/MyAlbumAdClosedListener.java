package unnamed;

import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

public final class MyAlbumAdClosedListener implements InterstitialAdManager.AdClosedListener {
    public final MyAlbumMVActivity activity;

    public MyAlbumAdClosedListener(MyAlbumMVActivity activity) {
        this.activity = activity;
    }

    /**
     * Continues into SelectPhotoMVActivity with start(activity, 0, true) only after the
     * interstitial ad is closed.
     */
    @Override
    public final void onAdClosed() {
        SelectPhotoMVActivity.start(activity, 0, true);
    }
}
