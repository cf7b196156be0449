package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {
    public final int kind;
    public final int stripeCount;

    public StripedSupplier(int stripeCount, int kind) {
        this.kind = kind;
        this.stripeCount = stripeCount;
    }

    @Override
    public final Object get() {
        // Each call gives a new semaphore with stripeCount permits: kind 0 a padded one, every other
        // value a plain one.
        switch (kind) {
            case 0:
                return Striped.semaphore(1, stripeCount).getAt(0);
            default:
                return Striped.lazyWeakSemaphore(1, stripeCount).getAt(0);
        }
    }
}
