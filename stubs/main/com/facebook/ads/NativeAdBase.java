// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not served by the
// registries this build uses): only the config-builder types that the app names. No network, no ads.
package com.facebook.ads;

/**
 * Base of native ads; only its load config builder is named by the app.
 */
public abstract class NativeAdBase implements Ad {

    private NativeAdBase() {
    }

    /**
     * Builds the load config of a native ad.
     */
    public interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}
