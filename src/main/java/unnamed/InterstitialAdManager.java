package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Process-wide holder of at most one loaded interstitial. The instance is created lazily on first
 * request.
 */
public final class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public InterstitialAd ad;
    public Context context;

    public interface AdClosedListener {

        void onAdClosed();
    }

    // Lưu trữ listener toàn cục để truyền sang InterstitialAdCallback
    public AdClosedListener listener;
    public long lastShownTime;  // Lưu trữ thời gian lần hiển thị quảng cáo lần trước

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Loads with the context that showAd stored last.
     */
    public void loadAd() {
        final AdRequest request = new AdRequest.Builder().build();
        final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                // Clearing ad on failure makes the next showAd start another load.
                ad = null;
            }

            @Override
            public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                ad = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(InterstitialAdManager.this));
                }
            }
        });
    }

    /**
     * The listener is called at once unless the ad is actually shown. When the ad is shown, the
     * listener is stored for the full-screen callback instead.
     */
    public void showAd(final BaseBindingActivity activity, final AdClosedListener listener) {
        if (ad != null) {
            long currentTime = System.currentTimeMillis();
            // While the 30 s gap is running, the loaded ad is kept for later. lastShownTime starts
            // at 0, so the first show is never held back.
            if (currentTime - lastShownTime < 30000) {  // 30,000ms = 30 seconds
                listener.onAdClosed();  // Tiếp tục navigate mà không hiển thị quảng cáo nếu khoảng cách chưa đủ
                return;
            }

            if (ad == null) {
                listener.onAdClosed();
            } else {
                // The time is stamped before show, so even a show that does not appear starts the
                // gap.
                lastShownTime = System.currentTimeMillis();  // Cập nhật thời gian
                this.listener = listener;
                ad.show(activity);
            }
        } else {
            // With no ad yet, this call only starts a load. The caller continues without waiting
            // for it.
            // The application context, so the process-wide manager keeps no finished screen.
            context = activity.getApplicationContext();
            loadAd();
            listener.onAdClosed();
        }
    }
}
