/*
 * Builds an adaptive anchored banner AdView sized to the activity's full display width, starts its
 * load, and returns it at once, before it is attached anywhere. The view joins container only in
 * the onAdLoaded callback, after being detached from any earlier parent. If adState is non-null,
 * it hears about load success or failure. A click sets the application-wide app-open manager's
 * skipNextForeground flag. With isShowCollap true, the request carries an AdMob extras bundle that
 * asks for a collapsible banner anchored at the bottom.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import videoeditor.musicvideomaker.mvedit.Application;

public final class BannerAdFactory {

    @Nullable
    public static AdView createBannerAd(final Activity activity, final ViewGroup container, final String adUnitId,
                                        final boolean isShowCollap, final AdStateBase adState) {
        // A null activity yields null and builds no view, so callers must handle a null result.
        if (activity == null) {
            return null;
        }
        final AdView adView = new AdView(activity);
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width in dp is pixels divided by density, truncated: for example, 1080 px at density
        // 2.75 gives 392.7, which is passed as 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // If the view already has a parent, addView would throw; detaching it first lets
                // this callback run more than once without failing.
                final ViewParent parent = adView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(adView);
                }
                container.addView(adView);
                if (adState != null) {
                    adState.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                // Unlike the other overrides, this one neither calls super nor notifies adState.
                Application.instance.appOpenAdManager.skipNextForeground = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (adState != null) {
                    adState.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        final AdRequest.Builder adRequestBuilder;
        if (isShowCollap) {
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            adRequestBuilder = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        } else {
            adRequestBuilder = new AdRequest.Builder();
        }
        // Loading is asynchronous, so the returned view is not in container until onAdLoaded runs,
        // and it never gets there if the load fails.
        adView.loadAd(adRequestBuilder.build());
        return adView;
    }
}
