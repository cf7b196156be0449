// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
// this build uses): only what the app calls. No network: every load answers on the main looper as loaded.
package com.google.android.gms.ads.initialization;

/**
 * The result of MobileAds.initialize; the app reads nothing from it.
 */
public interface InitializationStatus {
}
