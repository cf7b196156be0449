package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import videoeditor.musicvideomaker.mvedit.SplashMVActivity;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final SplashAdInitTask this$0;

    public AdInitListener(SplashAdInitTask splashAdInitTask) {
        this.this$0 = splashAdInitTask;
    }

    /**
     * Posts the follow-up ad loading to the splash activity's UI thread. runOnUiThread runs it at
     * once if already on that thread.
     */
    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        SplashMVActivity splashMVActivity = this.this$0.activity;
        splashMVActivity.runOnUiThread(new AdInitRunOnUiTask(this));
    }
}
