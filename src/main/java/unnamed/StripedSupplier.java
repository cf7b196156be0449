package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {
    public final int kind;
    public final int permits;

    public StripedSupplier(int permits, int kind) {
        this.kind = kind;
        this.permits = permits;
    }

    @Override
    public final Object get() {
        // Each call gives a new semaphore with the given permits: kind 0 a padded one, every other
        // value a plain one.
        switch (kind) {
            case 0:
                return Striped.semaphore(1, permits).getAt(0);
            default:
                return Striped.lazyWeakSemaphore(1, permits).getAt(0);
        }
    }
}
