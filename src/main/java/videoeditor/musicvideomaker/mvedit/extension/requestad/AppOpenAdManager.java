/*
 * Manages an app open ad from the Google Mobile Ads SDK for the whole process. The constructor
 * registers for activity callbacks, which keep currentActivity pointing at the latest started or
 * resumed activity, and for process lifecycle events, then starts the first load. On each return
 * to the foreground, onMoveToForeground shows the cached ad over currentActivity unless a splash
 * or player screen is in front or a one-time skip is set. A dismissed or failed show clears the
 * cached ad and starts the next load, while isLoading and isShowing block overlapping loads and
 * shows.
 */
package videoeditor.musicvideomaker.mvedit.extension.requestad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;
import videoeditor.musicvideomaker.mvedit.SplashMVActivity;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Set when a load succeeds; isAdAvailable measures the ad's age from this value.
     */
    public long loadedTimeMillis = 0L;
    public Activity currentActivity;
    /**
     * When true, the next foreground event is ignored and the flag is reset, so one return to the
     * app shows no ad.
     */
    public boolean skipNextForeground = false;

    /**
     * Check if ad is available and not expired (4 hours).
     *
     * @return true if ad is available and not expired.
     */
    public final boolean isAdAvailable() {
        // Four hours is 14,400,000 ms, so an ad loaded at 10,000 ms stays usable until the clock
        // passes 14,410,000 ms.
        return appOpenAd != null && new Date().getTime() - loadedTimeMillis < 1000 * 60 * 60 * 4;
    }

    public final void fetchAd(Context context) {
        // A fresh ad or a load already in flight makes this call a no-op, so repeated calls do not
        // stack loads.
        if (isAdAvailable() || isLoading) {
            return;
        }
        LogUtils.e("fetchAd");

        // Set before the request so that a call made while it runs returns early; both load
        // callbacks reset it.
        isLoading = true;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        LogUtils.e("onAdLoaded");
                        appOpenAd = ad;
                        isLoading = false;
                        loadedTimeMillis = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtils.e(loadAdError.toString());
                        isLoading = false;
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
    }

    public AppOpenAdManager(videoeditor.musicvideomaker.mvedit.Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd(application);
    }

    public final void showAdIfAvailable(@NonNull final Activity activity, @NonNull final AdDismissCallback callback) {
        if (isShowing) {
            LogUtils.e("The app open ad is already showing.");
            return;
        }

        // With no usable ad, the caller is released at once through onComplete and a new load
        // starts.
        if (!isAdAvailable()) {
            LogUtils.e("The app open ad is not ready yet.");
            callback.onComplete();
            fetchAd(activity);
            return;
        }

        FullScreenContentCallback showCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.e("onAdDismissedFullScreenContent ");
                // Dropping the ad makes isAdAvailable false so the same ad is not shown again, and
                // the new fetch refills it.
                appOpenAd = null;
                isShowing = false;
                callback.onComplete();
                fetchAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                LogUtils.e("onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenAd = null;
                isShowing = false;
                callback.onComplete();
                fetchAd(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        }
        ;
        appOpenAd.setFullScreenContentCallback(showCallback);
        // Set before show so that onActivityStarted leaves currentActivity unchanged while the ad
        // is on screen.
        isShowing = true;
        // The ad is shown over currentActivity, not over the activity argument.
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current, until the
        // next start or resume sets it again.
        currentActivity = null;
    }

    public interface AdDismissCallback {
        void onComplete();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // No ad is shown when the splash or player screen is the one coming back to the
        // foreground.
        boolean ignoreAd = currentActivity instanceof SplashMVActivity || currentActivity instanceof PlayerMVActivity;
        if (ignoreAd) return;

        if (skipNextForeground) {
            skipNextForeground = false;
            return;
        }
        showAdIfAvailable(
                currentActivity,
                new NoOpCallback());
    }
}
