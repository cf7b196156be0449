/*
 * Starts Mobile Ads from the splash screen. It registers two test device IDs, then initializes
 * with an AdInitListener pointing back to this task; when initialization completes, that listener
 * leads to AdInitRunOnUiTask loading the ads.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

import videoeditor.musicvideomaker.mvedit.SplashMVActivity;

public final class SplashAdInitTask implements Runnable {
    public final SplashMVActivity activity;

    public SplashAdInitTask(SplashMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> testDeviceIds = Arrays.asList("551B9DBD9E0E5E2CA763877B542C6AE4", "631C2DE48BEB7DA4964E5BBAE9556F66");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        MobileAds.initialize(activity, new AdInitListener(this));
    }
}
