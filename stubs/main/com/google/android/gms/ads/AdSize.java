// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
// this build uses): only what the app calls. No network: every load answers on the main looper as loaded.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Size of a banner in dp.
 */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner of the given width; the stand-in gives it the standard 50 dp
     * height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
