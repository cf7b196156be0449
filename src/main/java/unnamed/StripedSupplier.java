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
        // kind 0 uses Striped.c; every other value falls back to Striped.a, both with the same
        // stripe count.
        switch (kind) {
            case 0:
                return Striped.c(stripeCount);
            default:
                return Striped.a(stripeCount);
        }
    }
}
