/*
 * Bridges Mobile Ads initialization back to the splash screen: when initialization completes, it
 * posts an AdInitRunOnUiTask wrapping itself to the UI thread through the activity held by its
 * SplashAdInitTask.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final SplashAdInitTask initTask;

    public AdInitListener(SplashAdInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        initTask.activity.runOnUiThread(new AdInitRunOnUiTask(this));
    }
}
