// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * An interstitial ad; only its config builders are named by the app.
 */
public final class InterstitialAd implements FullScreenAd {

    private InterstitialAd() {
    }

    /**
     * Builds the load config of an interstitial.
     */
    public interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    /**
     * Builds the show config of an interstitial.
     */
    public interface InterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
