/*
 * Reacts to banner load results on two screens, choosing what to hide by checking the activity's
 * runtime type. Both outcomes end the loading shimmer, and a failure also removes the ad
 * container, so no empty box is left on screen. For any other activity type, neither callback
 * changes anything.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;

/**
 * Banner outcome for My Studio and the photo editor: the loading shimmer hides either way, and a
 * failed load also hides the ad area.
 */
public final class AdLoadCallback extends AdStateBase {
    /**
     * The screen whose shimmer and ad area are changed. It is fixed at construction, so a new
     * instance is needed for each screen.
     */
    public final BaseBindingActivity activity;

    public AdLoadCallback(BaseBindingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // On success, only the placeholder is removed and the ad container stays visible.
        hideShimmer();
    }

    @Override
    public final void onAdFailedToLoad() {
        hideShimmer();
        // The ad container's id differs per screen, so the type check picks the matching view. For
        // an activity of another type, the failure is ignored after hideShimmer.
        if (activity instanceof MyAlbumMVActivity) {
            activity.findViewById(R.id.layoutAdAlbum).setVisibility(View.GONE);
        } else if (activity instanceof PhotoEditorMVActivity) {
            activity.findViewById(R.id.layoutAd).setVisibility(View.GONE);
        }
    }

    public final void hideShimmer() {
        // Each screen names its hiding method differently, so the activity is cast to its concrete
        // type before the call.
        if (activity instanceof MyAlbumMVActivity) {
            ((MyAlbumMVActivity) activity).hideShimmer();
        } else if (activity instanceof PhotoEditorMVActivity) {
            ((PhotoEditorMVActivity) activity).hideLoadingAd();
        }
    }
}
