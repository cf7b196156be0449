// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * A rewarded interstitial ad; only its show config builder is named by the app.
 */
public final class RewardedInterstitialAd implements FullScreenAd {

    private RewardedInterstitialAd() {
    }

    /**
     * Builds the show config of a rewarded interstitial.
     */
    public interface RewardedInterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
