// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
// this build uses): only what the app calls. No network: every load answers on the main looper as loaded.
package com.google.android.gms.ads;

/**
 * Banner and native ad events; every method does nothing by default.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
