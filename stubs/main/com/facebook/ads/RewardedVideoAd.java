// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * A rewarded video ad; only its show config builder is named by the app.
 */
public final class RewardedVideoAd implements FullScreenAd {

    private RewardedVideoAd() {
    }

    /**
     * Builds the show config of a rewarded video.
     */
    public interface RewardedVideoAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
