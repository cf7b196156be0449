// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * An ad, with the load config and its builder.
 */
public interface Ad {

    /**
     * Settings of one load.
     */
    interface LoadAdConfig {
    }

    /**
     * Builds a LoadAdConfig.
     */
    interface LoadConfigBuilder {

        LoadAdConfig build();

        LoadConfigBuilder withBid(String bidPayload);
    }
}
