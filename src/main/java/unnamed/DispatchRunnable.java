package unnamed;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import org.greenrobot.eventbus.util.AsyncExecutor;

/**
 * One Runnable for several callbacks: kind picks the static method that receives target and
 * argument. The casts assume the pair matches that kind, and any kind other than 0 to 3 takes the
 * AsyncExecutor case.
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
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) obj2, (Uri) obj);
                return;
            case 1:
                ViewTransition.a((ViewTransition) obj2, (View[]) obj);
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) obj2, (Typeface) obj);
                return;
            case 3:
                RemovalListeners.a((RemovalListener) obj2, (RemovalNotification) obj);
                return;
            default:
                AsyncExecutor.a((AsyncExecutor) obj2, (AsyncExecutor.RunnableEx) obj);
                return;
        }
    }
}
