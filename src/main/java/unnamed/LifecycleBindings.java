/*
 * Static bodies for each DefaultLifecycleObserver event from create to destroy. Neither argument
 * is read, so calling them has no effect and needs no particular order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// Default lifecycle callbacks; each one does nothing.
public final class LifecycleBindings {
    public static void observeCreate(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }

    public static void observeDestroy(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }

    public static void observePause(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }

    public static void observeResume(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }

    public static void observeStart(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }

    public static void observeStop(final DefaultLifecycleObserver defaultLifecycleObserver, @NonNull final LifecycleOwner lifecycleOwner) {
    }
}
