package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runnable posted for a ContentLoadingProgressBar. type selects which static helper runs.
 */
public final class ProgressBarTask implements Runnable {

    public final ContentLoadingProgressBar bar;
    public final int type;

    public ProgressBarTask(final ContentLoadingProgressBar bar, final int type) {
        this.type = type;
        this.bar = bar;
    }

    @Override
    public void run() {
        final ContentLoadingProgressBar bar = this.bar;
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.d(bar);
                return;
            case 1:
                ContentLoadingProgressBar.b(bar);
                return;
            case 2:
                ContentLoadingProgressBar.a(bar);
                return;
            default:
                // Types above 2, and negative types, all fall through to c.
                ContentLoadingProgressBar.c(bar);
        }
    }
}
