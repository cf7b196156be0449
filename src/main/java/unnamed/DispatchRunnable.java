package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import org.greenrobot.eventbus.util.AsyncExecutor;

/**
 * One Runnable for several callbacks: kind picks the call that receives target and argument
 * (kinds 0 and 1 do nothing). The casts assume the pair matches that kind, and any kind other
 * than 0 to 3 takes the AsyncExecutor case.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The pool's connection removal this kind ran has no public counterpart.
                return;
            case 1:
                // The view-tag update this kind ran has no public counterpart.
                return;
            case 2:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 3:
                ((RemovalListener) target).onRemoval((RemovalNotification) argument);
                return;
            default:
                ((AsyncExecutor) target).execute((AsyncExecutor.RunnableEx) argument);
                return;
        }
    }
}
