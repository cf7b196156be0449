/*
 * Shows a splash screen with a progress bar that advances on a timer until it is time to leave,
 * then hands control to the app-open ad manager. onResume first checks ad consent. When ads may be
 * requested, it starts the ads SDK setup once on its own thread and starts the tick at once;
 * otherwise it requests a consent update and leaves the next step to ConsentFuture and
 * CallbackAdapter. Each tick reposts itself through the shared handler until it finishes, and
 * onPause and onDestroy cancel any pending tick. progress and elapsed are kept across pause and
 * resume, so a resumed splash continues from where it stopped.
 */
package videoeditor.musicvideomaker.mvedit;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseBindingActivity;
import unnamed.CallbackAdapter;
import unnamed.ConsentFuture;
import unnamed.ConsentManager;
import unnamed.RootLayoutBinding;
import unnamed.SplashAdInitTask;

public class SplashMVActivity extends BaseBindingActivity {
    /**
     * Set by the first onResume that may request ads, so the SDK setup thread starts at most once
     * per activity even though onResume runs on every return to this screen.
     */
    public final AtomicBoolean adsInit = new AtomicBoolean(false);
    /**
     * Both waits are in milliseconds and are compared with elapsed, which grows by maxWaitTime /
     * 100 = 90 on each tick.
     */
    public final int minWaitTime = 4_000;
    public final int maxWaitTime = 9_000;
    /**
     * Built with no looper argument, so it posts to the thread that constructs the activity, which
     * is the main thread; ticks and their progressBar updates run there.
     */
    public final Handler handler = new Handler();
    public final Runnable progressRunnable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * progress counts ticks and elapsed sums their delays; neither is reset, so both keep growing
     * across pause and resume.
     */
    public int progress = DEFAULT_VALUE, elapsed = DEFAULT_VALUE;
    public ProgressBar progressBar;
    public ConsentManager consentManager;
    public SplashMVActivity() {
        progressRunnable = new ProgressTask() {
            @Override
            public void run() {
                boolean finished = false;
                // Leave the splash after the maximum wait, or after the minimum wait when offline or an ad is ready
                if (elapsed < maxWaitTime) {
                    // Keeps waiting while elapsed < 4000, or while online with no ad ready. With a
                    // step of 90, elapsed first reaches 4050 after 45 ticks, so the earliest exit
                    // is on the 46th run; the 9000 cap is reached after 100 ticks, when progress
                    // is 100.
                    if ((elapsed < minWaitTime || NetworkUtils.isConnected())
                            && (elapsed < minWaitTime || !Application.instance.appOpenAdManager.isAdAvailable())) {
                        // keep waiting
                    } else {
                        finished = true;
                    }
                } else {
                    finished = true;
                }
                if (finished) {
                    // Nothing is reposted on this branch, so the tick chain ends here and the ad
                    // manager takes over.
                    Application.instance.appOpenAdManager.showAdIfAvailable(SplashMVActivity.this, new CallbackAdapter(this));
                } else {
                    progress++;
                    progressBar.setProgress(progress);
                    // Integer division gives 9000 / 100 = 90, which is used both as the elapsed
                    // increment and as the repost delay in ms.
                    int step = maxWaitTime / 100;
                    elapsed += step;
                    progressBar.setProgress(progress);
                    // Reposting this same runnable keeps the loop going; onPause and onDestroy
                    // remove it by this reference.
                    handler.postDelayed(progressRunnable, step);
                }
            }
        };
    }

    /**
     * The progress tick. CallbackAdapter receives it as its target and reaches the splash through
     * {@link #activity}.
     */
    public abstract class ProgressTask implements Runnable {
        public final SplashMVActivity activity = SplashMVActivity.this;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. The checks below only confirm that three views exist; only
        // the root goes into the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false);
        int id = R.id.avi;
        // id is moved forward before each lookup, so when a view is missing, id names that view in
        // the exception thrown below.
        if ((AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.avi) != null) {
            id = R.id.loBattery;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.loBattery) != null) {
                id = R.id.progressBar;
                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                    return new RootLayoutBinding((RelativeLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void initViews() {
        this.progressBar = findViewById(R.id.progressBar);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Clears this app's shown notifications each time the splash becomes visible; below API 23
        // nothing is cancelled.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager != null)
            notificationManager.cancelAll();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        // Lazily creates the shared ConsentManager from the application context, so the instance
        // does not hold this activity.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        consentManager = ConsentManager.instance;

        if (consentManager.consentInformation.canRequestAds()) {
            LogUtils.e("App initializeMobileAdsSdk");
            // getAndSet checks and sets in one step, so repeated resumes never start a second
            // setup thread.
            if (!adsInit.getAndSet(true)) {
                Thread adsThread = new Thread(new SplashAdInitTask(this));
                adsThread.start();
            }
            if (handler != null && progressRunnable != null) {
                // A delay of 0 starts the first tick right away; after a pause, this restarts the
                // loop from the saved elapsed value.
                handler.postDelayed(progressRunnable, 0);
            }
        } else {
            CallbackAdapter callback = new CallbackAdapter(this);
            ConsentDebugSettings settings = new ConsentDebugSettings.Builder(this).build();
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(settings).build();
            // Without consent to request ads, no tick is posted here; what runs after the update
            // is left to ConsentFuture and the callback.
            consentManager.consentInformation.requestConsentInfoUpdate(this, parameters,
                    new ConsentFuture(this, callback), new CallbackAdapter(callback));
        }
    }
    /**
     * Pending ticks are cancelled so the loop stops while the splash is not in front; onResume
     * posts the tick again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Removes pending code execution
        if (handler != null && progressRunnable != null) handler.removeCallbacks(progressRunnable);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending code execution
        if (handler != null && progressRunnable != null) handler.removeCallbacks(progressRunnable);
    }
}
