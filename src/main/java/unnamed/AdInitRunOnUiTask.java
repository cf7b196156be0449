/*
 * Runs on the UI thread once Mobile Ads has initialized: it starts fetching the app-open ad
 * through the Application instance, then sets test devices, hands the splash activity to the
 * interstitial manager as its context and loads an interstitial.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

import videoeditor.musicvideomaker.mvedit.Application;

public final class AdInitRunOnUiTask implements Runnable {
    public final AdInitListener listener;

    public AdInitRunOnUiTask(AdInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Application.instance.appOpenAdManager.fetchAd(listener.initTask.activity);
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.getClass();
        List testDeviceIds = Arrays.asList("A9300D9D6E9A57FA7A6006A8AC223562", "418ED2E13246EC45BF0113E935CABA99");
        // A freshly built configuration replaces the one SplashAdInitTask set, so from here on
        // only these two test IDs apply.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        interstitialAdManager.context = listener.initTask.activity;
        interstitialAdManager.loadAd();
    }
}
