package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runnable posted for a ContentLoadingProgressBar. type selects whether it hides or shows the bar.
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
        switch (this.type) {
            case 0:
                bar.hide();
                return;
            case 1:
                bar.show();
                return;
            case 2:
                bar.hide();
                return;
            default:
                // Types above 2, and negative types, all show the bar.
                bar.show();
        }
    }
}
