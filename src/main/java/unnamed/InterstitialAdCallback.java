/*
 * Full-screen callback for interstitials owned by an InterstitialAdManager. A click sets the
 * app-open manager's skipNextForeground flag. A dismissal, or a failure to show, which takes the
 * same path, notifies the manager's listener if one is set and then loads the next ad.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videoeditor.musicvideomaker.mvedit.Application;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager adManager;

    public InterstitialAdCallback(InterstitialAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Application.instance.appOpenAdManager.skipNextForeground = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.AdClosedListener listener = adManager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        adManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
