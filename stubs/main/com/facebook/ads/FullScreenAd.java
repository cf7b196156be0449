// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * A full-screen ad, with the show config and its builder.
 */
public interface FullScreenAd extends Ad {

    /**
     * Settings of one show.
     */
    interface ShowAdConfig {
    }

    /**
     * Builds a ShowAdConfig.
     */
    interface ShowConfigBuilder {

        ShowAdConfig build();
    }
}
