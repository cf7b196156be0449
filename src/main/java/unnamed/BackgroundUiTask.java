/*
 * Runs a subclass's background work on its own thread, then posts the subclass's UI step to the
 * activity's main thread. Setting cancelled skips whatever has not yet started, and a null
 * activity skips only the UI step.
 */
package unnamed;

import android.app.Activity;

public abstract class BackgroundUiTask extends Thread {

    public final Activity activity;
    public boolean cancelled;

    public BackgroundUiTask(Activity activity) {
        this.cancelled = false;
        this.activity = activity;
    }

    public abstract void onUiThread();

    public abstract void runInBackground();


    @Override
    public final void run() {
        super.run();
        if (!this.cancelled) {
            runInBackground();
        }
        // Checked again after the background work, so cancelling while it runs still stops the UI
        // callback.
        if (!this.cancelled && this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    BackgroundUiTask.this.onUiThread();
                }
            });
        }
    }
}
