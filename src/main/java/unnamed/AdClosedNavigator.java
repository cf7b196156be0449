/*
 * When an interstitial ad is closed, opens the video maker screen from the photo picker, passing
 * the chosen photos in the "PHOTO" extra and sliding the new screen in from the right.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

public final class AdClosedNavigator implements InterstitialAdManager.AdClosedListener {
    public final SelectPhotoMVActivity activity;
    public final ArrayList photos;

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(activity, VideoMakerMVActivity.class);
        // The raw list goes in as a string list, so its entries must be strings for the video
        // maker screen to read them back.
        intent.putStringArrayListExtra("PHOTO", this.photos);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public AdClosedNavigator(SelectPhotoMVActivity activity, ArrayList photos) {
        this.activity = activity;
        this.photos = photos;
    }
}
