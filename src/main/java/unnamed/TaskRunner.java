package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;

/* Runs one of several deferred calls on the target, chosen by kind. */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target's type must match the kind, or the cast throws. Every kind other than 0 to 2
        // treats the target as a ListDataAdapter.
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                ((ComponentDialog) target).onBackPressed();
                return;
            case 2:
                // The Carousel step this kind ran has no public counterpart in the library.
                return;
            default:
                ((ListDataAdapter) target).notifyDataSetChanged();
                return;
        }
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
