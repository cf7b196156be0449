package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Loads one native ad into a container: when it arrives, adLayout is inflated into the container
 * and filled from the ad, then the listener hears onAdLoaded; a failed load gives onAdFailedToLoad.
 */
public final class NativeAdLoader {

    /**
     * The ad arrives later, so this returns null. The loaded ad is destroyed with the activity
     * (when it has a lifecycle) instead of through the return value.
     *
     * @param isShowMedia passed by the callers; the plain template has no media view, so unused.
     */
    public static NativeAd loadNativeAd(final Activity activity, final ViewGroup container, @LayoutRes final int adLayout,
                                        final String adUnitId, final boolean isShowMedia, final AdStateBase listener) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        if (activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        if (activity instanceof LifecycleOwner) {
                            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                                @Override
                                public void onDestroy(@NonNull LifecycleOwner owner) {
                                    nativeAd.destroy();
                                }
                            });
                        }
                        View adView = LayoutInflater.from(activity).inflate(adLayout, container, false);
                        bind(adView, nativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (listener != null) {
                            listener.onAdFailedToLoad();
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return null;
    }

    /**
     * Fills the template's texts and registers them and the ad with the template's NativeAdView root.
     */
    public static void bind(View adView, NativeAd nativeAd) {
        TextView headline = adView.findViewById(R.id.adHeadline);
        TextView body = adView.findViewById(R.id.adBody);
        TextView callToAction = adView.findViewById(R.id.adCallToAction);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        if (adView instanceof NativeAdView) {
            NativeAdView nativeAdView = (NativeAdView) adView;
            nativeAdView.setHeadlineView(headline);
            nativeAdView.setBodyView(body);
            nativeAdView.setCallToActionView(callToAction);
            nativeAdView.setNativeAd(nativeAd);
        }
    }
}
