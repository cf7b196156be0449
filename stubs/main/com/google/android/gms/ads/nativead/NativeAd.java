// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
// this build uses): only what the app calls. No network: every load answers on the main looper as loaded.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad. The stand-in carries fixed texts that say it is a test ad.
 */
public final class NativeAd {

    private boolean destroyed;

    public NativeAd() {
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A stand-in native ad; this build loads no real ads.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Told when a native ad has loaded.
     */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
