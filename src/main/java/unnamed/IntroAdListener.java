/*
 * Ad callbacks for the introduction screen. Either outcome hides the activity's loading shimmer,
 * and a failed load also hides the ad container.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;

public final class IntroAdListener extends AdStateBase {

    public final IntroductionMVActivity activity;

    public IntroAdListener(final IntroductionMVActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad() {
        activity.hideShimmer();

        final View adLayout = activity.findViewById(R.id.layoutAdIntro);
        // INVISIBLE rather than GONE keeps the container's space in the layout, so the rest of the
        // screen does not shift.
        adLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        activity.hideShimmer();
    }
}
