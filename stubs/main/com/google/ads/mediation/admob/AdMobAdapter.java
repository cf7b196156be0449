// Stand-in for the AdMob mediation adapter class of Google Mobile Ads (play-services-ads, not served by the
// registries this build uses): the app names it only as the key of a network-extras bundle.
package com.google.ads.mediation.admob;

/**
 * Key class for AdMob network extras.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
