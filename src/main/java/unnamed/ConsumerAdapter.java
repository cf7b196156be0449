/*
 * Adapts an AndroidX Consumer to java.util.function.Consumer by casting each accepted value to
 * Location before forwarding it; any other type throws ClassCastException.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final androidx.core.util.Consumer delegate;

    public ConsumerAdapter(androidx.core.util.Consumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        delegate.accept((Location) value);
    }
}
